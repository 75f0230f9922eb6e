package app.pusher2

import io.jallalio.neptune.shared.pusher.client.iot.model.PublishResult

/**
 * Receives every decoded publish of a subscribed topic.
 */
typealias PublishResultHandler = (PublishResult) -> Unit
