package com.solveto.under15tips.database.repository

import A1.u_2
import android.content.Context
import com.google.android.gms.internal.ads.C3_2
import dao.GamesDao
import delegate.AppDatabaseOpenDelegate
import java.util.Collections
import m0.j_2
import q0.b_2

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var _gamesDao: GamesDao? = null

    override fun d(): j_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // "games" is the only table whose changes are tracked; no shadow tables or views exist.
        return j_2(this, _shadowTablesMap, _viewTables, "games")
    }

    override fun e(configuration: m0.b_2): b_2 {
        // The two strings are the schema identity hash and its legacy hash
        val openHelperCallback = u_2(
            configuration,
            AppDatabaseOpenDelegate(this),
            "33cbd8cc6e5c2a2dfc7630ad1f22d7c1",
            "c822c837d4237c7556b4938849d61fcb"
        )
        val context: Context = configuration.a
        val openHelperConfig = C3_2(context, configuration.b, openHelperCallback, false)
        return configuration.c.b(openHelperConfig)
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrations = ArrayList<Any>()
        return _autoMigrations
    }

    override fun h(): Set<*> {
        val _autoMigrationSpecsSet = HashSet<Any>()
        return _autoMigrationSpecsSet
    }

    override fun i(): Map<*, *> {
        val _typeConvertersMap = HashMap<Class<*>, List<*>>()
        // The DAO is registered with an empty converter list, so it needs no type converters.
        _typeConvertersMap.put(GamesDao::class.java, Collections.EMPTY_LIST)
        return _typeConvertersMap
    }

    override fun gamesDao(): GamesDao {
        // A published instance is returned without locking; @Volatile makes a DAO written inside
        // the lock visible to other threads.
        val existing = _gamesDao
        if (existing != null) {
            return existing
        }
        // Create the DAO once, guarded against concurrent first access
        return synchronized(this) {
            // Rechecked under the lock so two threads racing past the first check still share one
            // DAO.
            if (_gamesDao == null) {
                _gamesDao = GamesDao(this)
            }
            _gamesDao!!
        }
    }
}
