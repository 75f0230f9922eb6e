/*
 * Geocoding status strings for a successful and an empty response.
 */
package io.jallalio.neptune.shared.address.search.client.webgeocoding.model

const val GEOCODING_API_RESPONSE_STATUS_OK = "OK"
const val GEOCODING_API_RESPONSE_STATUS_ZERO_RESULTS = "ZERO_RESULTS"
