package io.jallalio.neptune.shared.pusher.client.iot.model

import java.util.Date

/**
 * A pusher publish as mapped from the proto; payload and the optional fields may be null.
 */
data class Publish(
    val namespace: String,
    val producerId: String,
    val schema: String,
    val correlationId: String?,
    val payload: ByteArray?,
    val sequenceNumber: Long?,
    val storedUntil: Date?,
)
