/*
 * Connection lifecycle states: Initial, Connecting and Connected, plus failure states grouped as
 * Unavailable or Disconnected. Each group has NotAuthorized, whose message is non-null, and
 * Unknown, whose message is nullable.
 */
package result

sealed class ConnectionState {
    data object Initial : ConnectionState()
    data object Connecting : ConnectionState()
    data object Connected : ConnectionState()

    sealed class Unavailable : ConnectionState() {
        data class NotAuthorized(val message: String = "") : Unavailable()
        data class Unknown(val message: String? = null) : Unavailable()
    }

    sealed class Disconnected : ConnectionState() {
        data class NotAuthorized(val message: String = "") : Disconnected()
        data class Unknown(val message: String? = null) : Disconnected()
    }
}
