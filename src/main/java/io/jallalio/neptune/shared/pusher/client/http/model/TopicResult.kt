/*
 * Pairs a topic's identifying fields with the payload returned for it.
 */
package io.jallalio.neptune.shared.pusher.client.http.model

data class TopicResult(
    val namespace: String,
    val producerId: String,
    val schema: String,
    val messagePayload: MessagePayload,
)
