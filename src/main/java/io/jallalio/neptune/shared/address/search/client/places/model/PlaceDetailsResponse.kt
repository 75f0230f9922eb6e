package io.jallalio.neptune.shared.address.search.client.places.model

import kc.w_2

/**
 * Response model for Places Details API.
 */
data class PlaceDetailsResponse(
        @w_2("status") val status: String,
        @w_2("result") val result: Place?,
        @w_2("error_message") val errorMessage: String? = null
)
