/*
 * Decodes raw IoT publish bytes into a PublishResult. The bytes are decoded as a protobuf Publish,
 * mapped to a message, and classified by whether that message has a payload. Any Throwable raised
 * while decoding or mapping is logged as a metric exception, with the raw bytes attached in
 * Base64, and becomes PublishResult.Error, so callers get a result instead of an exception.
 */
package app.pusher

import android.util.Base64
import app.iot3.IotPublisher
import app.pusher.mapping.toPublish
import io.jallalio.neptune.shared.pusher.client.iot.model.PublishResult
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.io.EOFException
import logging.Logger
import metrics.metricException

class PusherPublishParser : IotPublisher<PublishResult> {

    override fun publish(bytes: ByteArray): PublishResult = decodePublish(bytes)

    companion object {

        fun decodePublish(data: ByteArray): PublishResult {
            return try {
                val publish = Publish.ADAPTER.decode(data)
                val pusherMessage = publish.toPublish()
                if (pusherMessage.payload != null) {
                    Logger.d("Received publish = $pusherMessage")
                    // HasMessage keeps the raw decoded Publish, not the mapped message, along with
                    // the correlation id, sequence number and storedUntil.
                    PublishResult.Success.HasMessage(pusherMessage.correlationId, pusherMessage.sequenceNumber, pusherMessage.storedUntil, publish)
                } else {
                    // A payload-less publish is still a success and carries only its correlation
                    // id.
                    PublishResult.Success.NoMessage(pusherMessage.correlationId)
                }
            } catch (t: Throwable) {
                // EOFException and NoClassDefFoundError get their own wording, and every other
                // Throwable gets a generic message.
                val errorMessage = when (t) {
                    is EOFException -> "Attempted to parse invalid protocol message - ${t.message}"
                    is NoClassDefFoundError -> "Attempted to parse protocol message with missing class definition - ${t.message}"
                    else -> "Failed to parse protocol message - ${t.message}"
                }
                Logger.e(metricException(errorMessage, "PusherMetric", "publishBase64 = ${Base64.encodeToString(data, Base64.DEFAULT)}", t))
                PublishResult.Error
            }
        }

    }

}
