package io.jallalio.neptune.shared.pusher.client.iot.model

/**
 * A common envelope as mapped from the proto: optional metadata and the raw payload.
 */
class Envelope(
    val metadata: Metadata?,
    val payload: ByteArray,
)
