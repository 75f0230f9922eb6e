/*
 * Carries a search term with location bounds that may be null.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

import io.jallalio.neptune.contract.model.LocationBounds

data class SearchAddressReplacementRequest(
    val searchTerm: String,
    val locationBounds: LocationBounds?,
)
