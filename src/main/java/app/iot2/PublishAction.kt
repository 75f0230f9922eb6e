/*
 * Publish step run by IotMqttClientImpl.execute with the live manager. It sends the bytes at QoS 1
 * and reports delivery through DeliveryStatusMapper as a SimpleResult.
 */
package app.iot2

import app.money.formatLocalized
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager

internal class PublishAction(
    private val topic: String,
    private val resultCallback: PublishCallback,
    private val message: ByteArray
) : (IotMqttClientImpl.Configuration, AWSIotMqttManager) -> Unit {

    override fun invoke(configuration: IotMqttClientImpl.Configuration, manager: AWSIotMqttManager
    ) {
        val deliveryStatusMapper =
            DeliveryStatusMapper(resultCallback)

        // The topic passes through formatLocalized with the identity id before use, and no user
        // data is attached.
        manager.publishData(
            message,
            topic.formatLocalized(configuration.identityId),
            MqttQos.qos,
            AWSIotMqttMessageDeliveryCallback { status, userData -> deliveryStatusMapper(status, userData) },
            null
        )
    }

}
