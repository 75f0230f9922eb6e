package io.jallalio.neptune.shared.address.search.client.places.model

import kc.w_2

/**
 * Response model for Places Autocomplete API.
 */
data class AutoCompletePredictionsResponse(
        @w_2("status") val status: String,
        @w_2("predictions") val predictions: List<AutoCompletePrediction>,
        @w_2("error_message") val errorMessage: String? = null
)
