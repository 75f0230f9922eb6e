/*
 * Converts each raw payload with the IotPublisher and hands the result to messageCallback; the
 * topic is ignored.
 */
package app.iot2

import app.iot3.IotPublisher

internal class MessageHandler(
    private val messageCallback: (Any?) -> Unit,
    private val converter: IotPublisher<Any?>
) : (String, ByteArray) -> Unit {

    override fun invoke(topic: String, data: ByteArray) {
        val jsonMessage = converter.publish(data)
        messageCallback(jsonMessage)
    }

}
