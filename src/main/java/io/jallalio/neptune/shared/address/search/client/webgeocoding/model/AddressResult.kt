package io.jallalio.neptune.shared.address.search.client.webgeocoding.model

import kc.w_2

/**
 * status is a raw string compared with the GEOCODING_API_RESPONSE_STATUS constants. errorMessage
 * defaults to null.
 */
data class AddressResult(
        @w_2("status") val status: String,
        @w_2("results") val results: List<Address>,
        @w_2("error_message") val errorMessage: String? = null
)
