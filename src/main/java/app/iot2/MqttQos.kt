/*
 * Single quality-of-service level shared by publish and subscribe: QoS 1, at-least-once delivery.
 */
package app.iot2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos

internal object MqttQos {

    val qos: AWSIotMqttQos
        get() = AWSIotMqttQos.QOS1

}
