/*
 * Builds an IoT MQTT manager fixed to the EU_CENTRAL_1 region and a constant client id. It then
 * replaces the MQTT client with one bound to the given hostname that uses in-memory persistence.
 */
package com.amazonaws.mobileconnectors.iot

import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import mqtt.AwsMqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class ForcedHostnameAWSIotMqttManager(enforcedHostname: String) : AWSIotMqttManager(CLIENT_ID, Region.getRegion(Regions.EU_CENTRAL_1), "") {

    init {
        setMqttClient(
            AwsMqttClient(
                enforcedHostname,
                MemoryPersistence()
            )
        )
    }
}

private const val CLIENT_ID = "eu-central-1:affe"
