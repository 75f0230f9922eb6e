/*
 * Maps a geocoding response from JSON: status string, address list, and an optional error message.
 */
package io.jallalio.neptune.shared.address.search.client.webgeocoding.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressResult(
        @JsonProperty("status") val status: String,
        @JsonProperty("results") val results: List<Address>,
        @JsonProperty("error_message") val errorMessage: String? = null
)
