/*
 * Stored wrapper pairing a payload of type T with optional metadata.
 */
package io.jallalio.neptune.shared.pusher.storage.model

import io.jallalio.neptune.shared.pusher.client.iot.model.Metadata

data class EnvelopeEntity<T>(
    val metadata: Metadata?,
    val data: T,
)
