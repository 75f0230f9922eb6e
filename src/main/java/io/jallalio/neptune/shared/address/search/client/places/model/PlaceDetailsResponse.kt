package io.jallalio.neptune.shared.address.search.client.places.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response model for Places Details API.
 */
data class PlaceDetailsResponse(
        @JsonProperty("status") val status: String,
        @JsonProperty("result") val result: Place?,
        @JsonProperty("error_message") val errorMessage: String? = null
)
