/*
 * Gives RoomOpenHelper the SQL for its single games table. createAllTables runs for a new file and
 * dropAllTables before a destructive rebuild. The callbacks pass open events on to registered
 * listeners. onValidateSchema compares the live table to the expected column set. The CREATE TABLE
 * text and that column set must describe the same fourteen columns as GamesDao.
 */
package delegate

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solveto.under15tips.database.repository.AppDatabase_Impl

// Creates, drops and validates the schema of "db_1" (version 1) for RoomOpenHelper.
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT, `home` TEXT, `away` TEXT, `country` TEXT, `result` TEXT, `startDate` TEXT, `tip` TEXT, `odds` REAL, `url` TEXT, `isWon` TEXT, `isUpdated` TEXT, `dateAdded` TEXT, `tableName` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity hash in Room's master table under the fixed row id 42. Room
        // checks this hash when opening, so a schema change needs a new hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33cbd8cc6e5c2a2dfc7630ad1f22d7c1')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `games`")
        // callbacks() can be null, hence the safe call. Listeners hear of the destructive
        // migration only after the table is gone.
        database.callbacks()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.callbacks()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Hands the open connection to the database before any callback runs, so callbacks can
        // already use it.
        database.attachDatabase(db)
        database.callbacks()?.forEach { it.onOpen(db) }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Only id is NOT NULL with primary-key position 1. Every other column is nullable with
        // position 0 and no default.
        val columns = HashMap<String, TableInfo.Column>(14)
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        for (name in listOf("gameId", "home", "away", "country", "result", "startDate", "tip")) {
            columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        columns["odds"] = TableInfo.Column("odds", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        for (name in listOf("url", "isWon", "isUpdated", "dateAdded", "tableName")) {
            columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        // No foreign keys or indices are expected, so adding either to the table would fail
        // validation.
        val expected = TableInfo("games", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "games")
        // A mismatch reports failure with both table descriptions, which Room includes in the
        // error it raises.
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(
                false,
                "games(com.solveto.under15tips.database.data.GamesData).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
