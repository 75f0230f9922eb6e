/*
 * Adds insert and update/delete execution to the program wrapper. One SQLiteStatement serves both
 * as the bind target and as the executor.
 */
package data.sqlite

import android.database.sqlite.SQLiteStatement
import sqlite.SqlStatement

internal class SqliteStatementWrapper(
    private val delegate: SQLiteStatement,
) : SqliteProgramWrapper(delegate), SqlStatement {
    /**
     * Android returns the new row ID, or -1 if the insert failed.
     */
    override fun executeInsert(): Long {
        return delegate.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }
}
