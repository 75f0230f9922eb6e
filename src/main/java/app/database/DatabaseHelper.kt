/*
 * Builds or upgrades a SQLite schema by replaying per-version lists of SQL statements, so a new
 * database runs every step from version 0.
 */
package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.cache.DatabaseMigrations

class DatabaseHelper(context: Application, triggerMap: LinkedHashMap<*, *>) :
    BaseDatabaseHelper(context, triggerMap) {

    override fun onCreate(db: SQLiteDatabase) {
        // Builds the schema by running every migration step from version 0
        onUpgrade(db, 0, 5)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Runs one step per version crossed, in order; upgrading from 3 to 5 runs migrations[3]
        // and then migrations[4].
        for (appliedVersion in oldVersion until newVersion) {
            DatabaseMigrations.migrations[appliedVersion].forEach { sql -> db.execSQL(sql) }
        }
    }
}
