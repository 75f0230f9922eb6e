/*
 * Wraps the list of search address replacements returned by one lookup.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

data class SearchAddressReplacementResponse(
    val searchAddressReplacements: List<SearchAddressReplacement>,
)
