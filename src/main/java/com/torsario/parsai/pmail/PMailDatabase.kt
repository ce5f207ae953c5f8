/*
 * Room database over five entity tables at schema version 1, with one process-wide instance built
 * lazily.
 */
package com.torsario.parsai.pmail

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Main PMail Database
 */
@Database(
    entities = [
        MailMessage::class,
        PMailMessage::class,
        PMailFolder::class,
        PMailDraft::class,
        PMailAccount::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * mailMessageDao serves the mail list of the screen; pMailDao the server-synced pmail_* tables.
 */
abstract class PMailDatabase : RoomDatabase() {

    abstract fun mailMessageDao(): MailMessageDao

    abstract fun pMailDao(): PMailDao

    companion object {
        @Volatile
        private var INSTANCE: PMailDatabase? = null

        fun getInstance(context: Context): PMailDatabase {
            // Double-checked locking: the @Volatile field lets callers skip the lock once it is
            // set, and the second null check inside synchronized stops two builds.
            return INSTANCE ?: synchronized(this) {
                // fallbackToDestructiveMigration drops and recreates every table when the version
                // changes without a migration, so all stored mail is lost.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PMailDatabase::class.java,
                    "pmail_database"
                )
                .fallbackToDestructiveMigration()
                .build()
                .also { INSTANCE = it }
            }
        }
    }
}
