/*
 * Translates SDK connection status callbacks into ConnectionState and publishes each result to the
 * client's snapshot, StateFlow and BehaviorSubject. Connecting and Connected map directly.
 * ConnectionLost becomes an Unavailable state and Reconnecting becomes a Disconnected state. Both
 * split into NotAuthorized when the throwable is a NotAuthorizedException, and into Unknown
 * otherwise. Writing status here is what unblocks execute for subscribe, unsubscribe and publish.
 */
package app.iot2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import logging.Logger
import result.ConnectionState

internal class StatusListener(private val client: IotMqttClientImpl) :
    AWSIotMqttClientStatusCallback {

    override fun onStatusChanged(status: AWSIotMqttClientStatus?, throwable: Throwable?) {
        @Suppress("NestedBlockDepth")
        Logger.debug("manager status - $status")

        val newState = when (status!!) {
            AWSIotMqttClientStatus.Connecting -> {
                Logger.info("AWS IoT connecting")
                ConnectionState.Connecting
            }
            AWSIotMqttClientStatus.Connected -> {
                Logger.info("AWS IoT connected")
                ConnectionState.Connected
            }
            AWSIotMqttClientStatus.ConnectionLost -> {
                // Logs at error level with the throwable when one is given, and as a plain warning
                // otherwise.
                throwable?.let {
                    Logger.error(it, "AWS IoT connection lost")
                } ?: Logger.warn("AWS IoT connection lost")

                // A null throwable falls into the else branch and yields Unknown(null).
                when (throwable) {
                    is NotAuthorizedException -> {
                        ConnectionState.Unavailable.NotAuthorized(
                            throwable.toString()
                        )
                    }
                    else -> ConnectionState.Unavailable.Unknown(
                        throwable?.toString()
                    )
                }
            }
            AWSIotMqttClientStatus.Reconnecting -> {
                throwable?.let {
                    Logger.warn(it, "AWS IoT reconnecting")
                } ?: Logger.notice("AWS IoT reconnecting")

                // Same split as for ConnectionLost, but into the Disconnected family, e.g. a
                // NotAuthorizedException gives Disconnected.NotAuthorized with its toString text.
                when (throwable) {
                    is NotAuthorizedException -> {
                        ConnectionState.Disconnected.NotAuthorized(
                            throwable.toString()
                        )
                    }
                    else -> ConnectionState.Disconnected.Unknown(
                        throwable?.toString()
                    )
                }
            }
        }

        // The plain field is the one execute checks; the subject and flow notify observers of the
        // same value.
        client.status = newState
        client.statusSubject.onNext(newState)
        client.statusState.value = newState
    }

}
