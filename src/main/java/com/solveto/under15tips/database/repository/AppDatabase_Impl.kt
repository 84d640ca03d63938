/*
 * Implements the Room database for a single `games` table, wiring schema opening, change tracking
 * and data access together. createOpenHelper hands AppDatabaseOpenDelegate to RoomOpenHelper and
 * builds the SQLite helper from the configuration's factory, while createInvalidationTracker
 * watches only `games`. gamesDao hands out one shared GamesDao that is created lazily.
 * clearAllTables empties the table and then compacts the file. callbacks and attachDatabase expose
 * protected RoomDatabase state so the open delegate can reach the callbacks and hand over the
 * opened connection.
 */
package com.solveto.under15tips.database.repository

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.GamesDao
import delegate.AppDatabaseOpenDelegate
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var _gamesDao: GamesDao? = null

    /**
     * With empty shadow-table and view maps, "games" is the only table whose changes notify
     * observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "games")
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings are the schema identity hash and its legacy hash
        val openHelperCallback = RoomOpenHelper(
            configuration,
            AppDatabaseOpenDelegate(this),
            "33cbd8cc6e5c2a2dfc7630ad1f22d7c1",
            "c822c837d4237c7556b4938849d61fcb"
        )
        val context: Context = configuration.context
        // Only the helper built by the configuration's own factory is returned, so that factory
        // decides how the file is actually opened.
        val openHelperConfig = SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelperCallback, false)
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // GamesDao is registered with an empty converter list, so opening requires no type
        // converters to be supplied.
        _typeConvertersMap.put(GamesDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun gamesDao(): GamesDao {
        // Reading the volatile field once lets every call after the first skip the lock.
        val existing = _gamesDao
        if (existing != null) {
            return existing
        }
        // Create the DAO once, guarded against concurrent first access
        return synchronized(this) {
            // The check is repeated under the lock because another thread may have created the DAO
            // between the first check and acquiring the lock.
            if (_gamesDao == null) {
                _gamesDao = GamesDao(this)
            }
            _gamesDao!!
        }
    }

    override fun clearAllTables() {
        // Room rejects this call on the main thread, because it does blocking disk work.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `games`")
            super.setTransactionSuccessful()
        } finally {
            // Ending the transaction in finally rolls back a failed DELETE and still releases the
            // transaction.
            super.endTransaction()
            // The full checkpoint moves write-ahead log pages into the main file before
            // compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
                // transaction is still open.
                _db.execSQL("VACUUM")
            }
        }
    }

    // RoomDatabase keeps these members protected; AppDatabaseOpenDelegate, in another package, reaches
    // them here.
    fun callbacks(): List<RoomDatabase.Callback>? = mCallbacks

    fun attachDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
