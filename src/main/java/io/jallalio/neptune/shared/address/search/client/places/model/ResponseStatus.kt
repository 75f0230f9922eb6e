/*
 * Plain string constants for the OK and ZERO_RESULTS status values.
 */
package io.jallalio.neptune.shared.address.search.client.places.model

const val PLACES_API_RESPONSE_STATUS_OK = "OK"
const val PLACES_API_RESPONSE_STATUS_ZERO_RESULTS = "ZERO_RESULTS"
