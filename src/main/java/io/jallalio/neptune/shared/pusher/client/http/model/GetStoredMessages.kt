/*
 * Holds the list of topics whose stored messages are requested.
 */
package io.jallalio.neptune.shared.pusher.client.http.model

data class GetStoredMessages(
    val topics: List<Topic>,
)
