/*
 * Extends the Paho asynchronous MQTT client with a fixed client id, and overrides network module
 * creation so that it returns exactly one module built by NetworkModuleService from the address,
 * the options and that id.
 */
package mqtt

import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttClientPersistence
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.internal.NetworkModule
import org.eclipse.paho.client.mqttv3.internal.NetworkModuleService

class AwsMqttClient(
    serverURI: String,
    persistence: MqttClientPersistence,
) : MqttAsyncClient(serverURI, "eu-central-1:affe", persistence) {

    @Throws(MqttException::class)
    override fun createNetworkModules(address: String, options: MqttConnectOptions): Array<NetworkModule> {
        return arrayOf(NetworkModuleService.createInstance(address, options, clientId))
    }
}
