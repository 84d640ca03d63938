package com.solveto.under15tips.database.repository

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.GamesDao

// Room finds AppDatabase_Impl, the hand-written implementation, by name in this package. Schema
// version 1 for the single table "games".
abstract class AppDatabase : RoomDatabase() {
    /**
     * Both DatabaseViewModel and getDatabase hand out this DAO on the shared instance.
     */
    abstract fun gamesDao(): GamesDao

    companion object {
        // The one shared database; DatabaseViewModel also builds it into this field when empty.
        @Volatile
        var instance: AppDatabase? = null

        /**
         * Double-checked lock: the volatile read skips the lock once a database exists, and the
         * second check inside the lock stops two threads from each building one.
         */
        fun getDatabase(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                // Built as DatabaseViewModel builds it: callers query on the main thread.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "db_1"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
