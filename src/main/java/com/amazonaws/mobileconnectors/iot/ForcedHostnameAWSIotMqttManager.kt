package com.amazonaws.mobileconnectors.iot

import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import gl0.MqttPersistence
import mqtt.AwsMqttClient

class ForcedHostnameAWSIotMqttManager(enforcedHostname: String) : AWSIotMqttManager(CLIENT_ID, Region.getRegion(Regions.EU_CENTRAL_1), "") {

    init {
        // Replaces the client created by the superclass constructor with one built for
        // enforcedHostname.
        setMqttClient(
            AwsMqttClient(
                enforcedHostname,
                MqttPersistence()
            )
        )
    }
}

/**
 * Fixed client ID shared by every instance.
 */
private const val CLIENT_ID = "eu-central-1:affe"
