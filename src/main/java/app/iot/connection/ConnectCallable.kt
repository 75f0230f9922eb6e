/*
 * Callable that gets a client for the identity from the owner's credentials provider and asks the
 * owner's MqttClient to connect to the endpoint with it.
 */
package app.iot.connection

import java.util.concurrent.Callable

internal class ConnectCallable(private val owner: ConnectionManagerImpl, private val identityId: String, private val endpoint: String) : Callable<Unit> {

    /**
     * Any exception thrown here becomes the Completable's error in ConnectionManagerImpl.connect
     * and reaches its error handler.
     */
    override fun call() {
        owner.iotClient.connect(owner.credentialsProvider.getEscapeHatchClient(identityId), identityId, endpoint)
    }
}
