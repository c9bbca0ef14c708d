/*
 * Room database exposing the section DAO, with one shared instance per process.
 */
package com.gi.elmundo.main.database.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gi.elmundo.main.database.room.dao.MySectionDao

abstract class MySectionDatabase : RoomDatabase() {
    abstract fun sectionDao(): MySectionDao

    companion object {
        @Volatile
        private var INSTANCE: MySectionDatabase? = null

        /**
         * Double-checked locking: the volatile field is read again inside the lock, so concurrent
         * first calls build only one database, using the application context.
         */
        fun getDatabase(context: Context): MySectionDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MySectionDatabase::class.java,
                    "my_section_database"
                ).build().also { INSTANCE = it }
            }
    }
}
