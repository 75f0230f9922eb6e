/*
 * Exposes an Android SQLiteProgram through the SqlProgram interface by forwarding each bind call
 * and close to the wrapped program. It is open so the statement wrapper can reuse these binds.
 */
package data.sqlite

import android.database.sqlite.SQLiteProgram
import sqlite.SqlProgram

open class SqliteProgramWrapper(
    private val delegate: SQLiteProgram,
) : SqlProgram {
    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    /**
     * Unlike the other binds, this takes the value first and the index second, so the arguments
     * are swapped back for the delegate.
     */
    override fun bindDouble(value: Double, index: Int) {
        delegate.bindDouble(index, value)
    }

    override fun close() {
        delegate.close()
    }

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }
}
