package io.jallalio.neptune.shared.pusher.client.iot.model

import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish as PublishProto
import java.util.Date

/**
 * Outcome of decoding one MQTT publish: a message, an empty publish (NoMessage), or an Error.
 */
sealed class PublishResult {
    sealed class Success : PublishResult() {
        abstract val correlationId: String?

        data class HasMessage(
            override val correlationId: String?,
            val sequenceNumber: Long?,
            val storedUntil: Date?,
            val publishProto: PublishProto,
        ) : Success()

        data class NoMessage(override val correlationId: String?) : Success()
    }

    data object Error : PublishResult()
}
