package app.iot2

import app.converter.PublishParser

/**
 * Parses each payload and forwards the result. The topic is ignored.
 */
internal class MessageHandler(
    private val messageCallback: (Any?) -> Unit,
    private val converter: PublishParser<Any?>
) : (String, ByteArray) -> Unit {

    override fun invoke(topic: String, data: ByteArray) {
        val jsonMessage = converter.publish(data)
        messageCallback(jsonMessage)
    }

}
