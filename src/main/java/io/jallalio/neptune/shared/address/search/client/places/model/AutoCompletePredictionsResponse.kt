package io.jallalio.neptune.shared.address.search.client.places.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response model for Places Autocomplete API.
 */
data class AutoCompletePredictionsResponse(
        @JsonProperty("status") val status: String,
        @JsonProperty("predictions") val predictions: List<AutoCompletePrediction>,
        @JsonProperty("error_message") val errorMessage: String? = null
)
