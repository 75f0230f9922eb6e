package io.jallalio.neptune.shared.pusher.client.iot.model

import java.util.Date

/**
 * A publish result with the time it was received, kept for the debug screens.
 */
data class PublishDebugResult(
    val timestamp: Date,
    val result: PublishResult,
)
