/*
 * Identifies a topic by namespace, producer and schema, with a nullable last sequence number.
 */
package io.jallalio.neptune.shared.pusher.client.http.model

data class Topic(
    val namespace: String,
    val producerId: String,
    val schema: String,
    val lastSequenceNumber: Long?,
)
