/*
 * Connects the owner's MQTT manager with the configured credentials provider, reporting status
 * through a listener built on the owner, all while holding the owner's lock.
 */
package app.platform4

import app.iot2.IotMqttClientImpl
import app.iot2.StatusListener
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager

/**
 * A Runnable that invokes [AWSIotMqttManager.connect] to connect
 * to the MQTT message broker
 */
internal class ConnectRunnable(
    private val owner: IotMqttClientImpl,
    private val config: IotMqttClientImpl.Configuration
) : Runnable {
    override fun run() { synchronized(owner) {
        // A null manager fails with IllegalArgumentException instead of connecting.
        val x = owner.mqttManager ?: throw IllegalArgumentException(
            "connectCallerRunnable" + " - AWSIotMqttManager can't be null at this point")
         x.connect(config.credentialsProvider, StatusListener(owner))
    }
    }
}
