/*
 * Maps each ConnectionState subtype to a fixed label naming an AWSIotConnectionState path, with
 * Disconnected shown as Reconnecting and Unavailable as ConnectionLost. Only those four cases
 * append the state's message.
 */
package app.aws

import result.ConnectionState

/**
 * Because this when is an expression with no else branch, every ConnectionState subtype needs a
 * case here.
 */
internal fun ConnectionState.describeState(): String = when (this) {
    is ConnectionState.Initial -> "AWSIotConnectionState\$Initial"
    is ConnectionState.Connecting -> "AWSIotConnectionState\$Connecting"
    is ConnectionState.Connected -> "AWSIotConnectionState\$Connected"
    is ConnectionState.Disconnected.NotAuthorized -> "AWSIotConnectionState\$Reconnecting\$NotAuthorized(message = ${this.message})"
    is ConnectionState.Disconnected.Unknown -> "AWSIotConnectionState\$Reconnecting\$Unknown(message = ${this.message})"
    is ConnectionState.Unavailable.NotAuthorized -> "AWSIotConnectionState\$ConnectionLost\$NotAuthorized(message = ${this.message})"
    is ConnectionState.Unavailable.Unknown -> "AWSIotConnectionState\$ConnectionLost\$Unknown(message = ${this.message})"
}
