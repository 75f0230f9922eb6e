package io.jallalio.neptune.shared.pusher.client.iot.model

/**
 * The producer of an envelope and its sequence number.
 */
data class ProducerInfo(
    val id: String,
    val seqNr: Long,
)
