package mqtt

import app.mqtt.connection.MqttClientConnection
import app.mqtt.connection.MqttTokenFactory
import app.mqtt.persistence.MqttPersistence
import org.eclipse.paho.client.mqttv3.MqttException

class AwsMqttClient(
    serverURI: String,
    persistence: MqttPersistence,
) : BaseMqttClient(serverURI, clientId = "eu-central-1:affe", persistence) {

    @Throws(MqttException::class)
    override fun connect(address: String, options: ConnectOptions): Array<MqttClientConnection> {
        // Always returns exactly one connection, created with the fixed clientId this class passes
        // to the base class.
        return arrayOf(MqttTokenFactory.createConnection(address, options, clientId))
    }
}
