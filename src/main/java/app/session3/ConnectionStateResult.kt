/*
 * Pairs a connection state with the Date it was recorded, compared by value as a data class.
 */
package app.session3

import java.util.Date
import result.ConnectionState

data class ConnectionStateResult(
    val timestamp: Date,
    val state: ConnectionState,
) {
    override fun toString(): String {
        return "AWSIotConnectionStateDebugResult(timestamp=$timestamp, state=$state)"
    }
}
