package work.database

import androidx.work.Logger

/**
 * Each suffix names a companion file that SQLite keeps beside the database file.
 */
internal object WorkDatabasePathHelper {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /**
     * The database sidecar file suffixes.
     */
    @JvmField
    val DB_SIDECAR_SUFFIXES = arrayOf(
        "-journal", // SQLite Journal File
        "-shm", // SQLite Shared Memory File
        "-wal", // SQLite WAL File
    )
}
