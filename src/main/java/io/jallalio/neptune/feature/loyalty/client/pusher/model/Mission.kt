/*
 * A mission's id and three texts, each held as a string-to-string map.
 */
package io.jallalio.neptune.feature.loyalty.client.pusher.model

data class Mission(
    val id: String,
    val title: Map<String, String>,
    val cheering: Map<String, String>,
    val prompt: Map<String, String>
)
