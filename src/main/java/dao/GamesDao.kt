/*
 * Maps GamesData to the games table and back. insert and delete each run one adapter statement
 * inside a transaction, and getGames reads every row into a list. The bind order in the adapters
 * must match the column order in AppDatabaseOpenDelegate's CREATE TABLE. The read order in
 * getGames must match GamesData's fourteen constructor parameters. All three must change together.
 */
package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.solveto.under15tips.database.data.GamesData

// Room's DAO implementation for table "games", written by hand because no annotation processor runs.
class GamesDao(@JvmField val database: RoomDatabase) {

    // nullif(?, 0) turns id 0 into NULL, so a new game gets the next auto-generated id.
    private val insertionAdapterOfGamesData = object : EntityInsertionAdapter<GamesData>(database) {
        // Under OR ABORT, a duplicate id raises a constraint error. The exception leaves insert
        // before setTransactionSuccessful, so the transaction rolls back.
        override fun createQuery(): String {
            return "INSERT OR ABORT INTO `games` (`id`,`gameId`,`home`,`away`,`country`,`result`,`startDate`,`tip`,`odds`,`url`,`isWon`,`isUpdated`,`dateAdded`,`tableName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: GamesData) {
            // An id of 0 binds 0, and nullif turns that into NULL, so AUTOINCREMENT assigns the
            // id. The first row in an empty table gets id 1; any other id is stored as given.
            statement.bindLong(1, entity.id)
            bindText(statement, 2, entity.gameId)
            bindText(statement, 3, entity.home)
            bindText(statement, 4, entity.away)
            bindText(statement, 5, entity.country)
            bindText(statement, 6, entity.result)
            bindText(statement, 7, entity.startDate)
            bindText(statement, 8, entity.tip)
            val odds = entity.odds
            // bindDouble takes a primitive double, so a null odds value has to go through
            // bindNull.
            if (odds == null) statement.bindNull(9) else statement.bindDouble(9, odds)
            bindText(statement, 10, entity.url)
            bindText(statement, 11, entity.isWon)
            bindText(statement, 12, entity.isUpdated)
            bindText(statement, 13, entity.dateAdded)
            bindText(statement, 14, entity.tableName)
        }
    }

    /**
     * Deletion matches on id alone. An id that is not in the table deletes nothing and raises no
     * error.
     */
    private val deletionAdapterOfGamesData = object : EntityDeletionOrUpdateAdapter<GamesData>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `games` WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: GamesData) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Writes SQL NULL for a null value, since bindString does not take null.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    fun insert(game: GamesData) {
        // Refuses to run inside a suspending Room transaction, then opens its own transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapterOfGamesData.insert(game)
            // Reached only if the insert did not throw. The endTransaction in finally commits when
            // this line ran and rolls back when it was skipped.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same transaction shape as insert, around the id-only DELETE.
     */
    fun delete(game: GamesData) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            deletionAdapterOfGamesData.handle(game)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun getGames(): ArrayList<GamesData> {
        // A pooled query with no bind arguments. The finally block closes the cursor and returns
        // the query to the pool, even when a column lookup throws.
        val query = RoomSQLiteQuery.acquire("SELECT * from games", 0)
        // Room throws here on the main thread unless the database was built with
        // allowMainThreadQueries, as AppDatabase builds it.
        database.assertNotMainThread()
        val cursor = database.query(query)
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val gameIdColumn = getColumnIndexOrThrow(cursor, "gameId")
            val homeColumn = getColumnIndexOrThrow(cursor, "home")
            val awayColumn = getColumnIndexOrThrow(cursor, "away")
            val countryColumn = getColumnIndexOrThrow(cursor, "country")
            val resultColumn = getColumnIndexOrThrow(cursor, "result")
            val startDateColumn = getColumnIndexOrThrow(cursor, "startDate")
            val tipColumn = getColumnIndexOrThrow(cursor, "tip")
            val oddsColumn = getColumnIndexOrThrow(cursor, "odds")
            val urlColumn = getColumnIndexOrThrow(cursor, "url")
            val isWonColumn = getColumnIndexOrThrow(cursor, "isWon")
            val isUpdatedColumn = getColumnIndexOrThrow(cursor, "isUpdated")
            val dateAddedColumn = getColumnIndexOrThrow(cursor, "dateAdded")
            val tableNameColumn = getColumnIndexOrThrow(cursor, "tableName")
            // Sized to the row count. An empty table gives an empty list, never null.
            val arrayList = ArrayList<GamesData>(cursor.count)
            // Each nullable column is checked with isNull first, because getDouble on NULL returns
            // 0.0. Without the check, a game with no odds would come back with odds 0.0 instead of
            // null. id is NOT NULL and is read directly.
            while (cursor.moveToNext()) {
                arrayList.add(
                    GamesData(
                        cursor.getLong(idColumn),
                        if (cursor.isNull(gameIdColumn)) null else cursor.getString(gameIdColumn),
                        if (cursor.isNull(homeColumn)) null else cursor.getString(homeColumn),
                        if (cursor.isNull(awayColumn)) null else cursor.getString(awayColumn),
                        if (cursor.isNull(countryColumn)) null else cursor.getString(countryColumn),
                        if (cursor.isNull(resultColumn)) null else cursor.getString(resultColumn),
                        if (cursor.isNull(startDateColumn)) null else cursor.getString(startDateColumn),
                        if (cursor.isNull(tipColumn)) null else cursor.getString(tipColumn),
                        if (cursor.isNull(oddsColumn)) null else cursor.getDouble(oddsColumn),
                        if (cursor.isNull(urlColumn)) null else cursor.getString(urlColumn),
                        if (cursor.isNull(isWonColumn)) null else cursor.getString(isWonColumn),
                        if (cursor.isNull(isUpdatedColumn)) null else cursor.getString(isUpdatedColumn),
                        if (cursor.isNull(dateAddedColumn)) null else cursor.getString(dateAddedColumn),
                        if (cursor.isNull(tableNameColumn)) null else cursor.getString(tableNameColumn)
                    )
                )
            }
            return arrayList
        } finally {
            cursor.close()
            query.release()
        }
    }
}
