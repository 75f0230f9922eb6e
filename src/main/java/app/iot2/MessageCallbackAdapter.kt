/*
 * Bridges the SDK's new-message callback to a plain (topic, data) function.
 */
package app.iot2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback

internal class MessageCallbackAdapter(private val handler: (String, ByteArray) -> Unit) :
    AWSIotMqttNewMessageCallback {

    override fun onMessageArrived(topic: String, data: ByteArray) = handler(topic, data)

}
