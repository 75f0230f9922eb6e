package io.jallalio.neptune.shared.pusher.client.iot.model

/**
 * The content of a pusher test message.
 */
data class TestMessage(
    val content: String,
)
