/*
 * Published message record: namespace, producer, schema and typed envelope, plus optional
 * correlation id, sequence number and storedUntil.
 */
package io.jallalio.neptune.shared.pusher.storage.model

import java.util.Date

data class PublishEntity<T>(
    val namespace: String,
    val producerId: String,
    val schema: String,
    val correlationId: String?,
    val envelope: EnvelopeEntity<T>,
    val sequenceNumber: Long?,
    val storedUntil: Date?,
)
