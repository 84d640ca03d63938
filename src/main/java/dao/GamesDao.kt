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
        override fun createQuery(): String {
            return "INSERT OR ABORT INTO `games` (`id`,`gameId`,`home`,`away`,`country`,`result`,`startDate`,`tip`,`odds`,`url`,`isWon`,`isUpdated`,`dateAdded`,`tableName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: GamesData) {
            statement.bindLong(1, entity.id)
            bindText(statement, 2, entity.gameId)
            bindText(statement, 3, entity.home)
            bindText(statement, 4, entity.away)
            bindText(statement, 5, entity.country)
            bindText(statement, 6, entity.result)
            bindText(statement, 7, entity.startDate)
            bindText(statement, 8, entity.tip)
            val odds = entity.odds
            if (odds == null) statement.bindNull(9) else statement.bindDouble(9, odds)
            bindText(statement, 10, entity.url)
            bindText(statement, 11, entity.isWon)
            bindText(statement, 12, entity.isUpdated)
            bindText(statement, 13, entity.dateAdded)
            bindText(statement, 14, entity.tableName)
        }
    }

    private val deletionAdapterOfGamesData = object : EntityDeletionOrUpdateAdapter<GamesData>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `games` WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: GamesData) {
            statement.bindLong(1, entity.id)
        }
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    fun insert(game: GamesData) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapterOfGamesData.insert(game)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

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
        val query = RoomSQLiteQuery.acquire("SELECT * from games", 0)
        // Must run off the main thread; otherwise this throws before any query.
        database.assertNotMainThread()
        val cursor = database.query(query)
        try {
            // Each lookup throws if the column is absent, so the schema must hold all fourteen
            // columns.
            val c = getColumnIndexOrThrow(cursor, "id")
            val c2 = getColumnIndexOrThrow(cursor, "gameId")
            val c3 = getColumnIndexOrThrow(cursor, "home")
            val c4 = getColumnIndexOrThrow(cursor, "away")
            val c5 = getColumnIndexOrThrow(cursor, "country")
            val c6 = getColumnIndexOrThrow(cursor, "result")
            val c7 = getColumnIndexOrThrow(cursor, "startDate")
            val c8 = getColumnIndexOrThrow(cursor, "tip")
            val c9 = getColumnIndexOrThrow(cursor, "odds")
            val c10 = getColumnIndexOrThrow(cursor, "url")
            val c11 = getColumnIndexOrThrow(cursor, "isWon")
            val c12 = getColumnIndexOrThrow(cursor, "isUpdated")
            val c13 = getColumnIndexOrThrow(cursor, "dateAdded")
            val c14 = getColumnIndexOrThrow(cursor, "tableName")
            // Sized from the row count so the list does not grow while rows are added.
            val arrayList = ArrayList<GamesData>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(
                    GamesData(
                        cursor.getLong(c),
                        if (cursor.isNull(c2)) null else cursor.getString(c2),
                        if (cursor.isNull(c3)) null else cursor.getString(c3),
                        if (cursor.isNull(c4)) null else cursor.getString(c4),
                        if (cursor.isNull(c5)) null else cursor.getString(c5),
                        if (cursor.isNull(c6)) null else cursor.getString(c6),
                        if (cursor.isNull(c7)) null else cursor.getString(c7),
                        if (cursor.isNull(c8)) null else cursor.getString(c8),
                        if (cursor.isNull(c9)) null else java.lang.Double.valueOf(cursor.getDouble(c9)),
                        if (cursor.isNull(c10)) null else cursor.getString(c10),
                        if (cursor.isNull(c11)) null else cursor.getString(c11),
                        if (cursor.isNull(c12)) null else cursor.getString(c12),
                        if (cursor.isNull(c13)) null else cursor.getString(c13),
                        if (cursor.isNull(c14)) null else cursor.getString(c14)
                    )
                )
            }
            return arrayList
        } finally {
            // Runs on success and on exception, so the cursor is closed and the query released
            // once either way.
            cursor.close()
            query.release()
        }
    }
}
