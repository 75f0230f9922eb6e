/*
 * A closed set of three connection states, each a singleton object.
 */
package app.iot4

/**
 * Represents the connection state.
 */
sealed class ConnectionState {
	data object Connected : ConnectionState()

	data object NotConnected : ConnectionState()

	data object Undetermined : ConnectionState()
}
