/*
 * Defines the operations for favorite toggling, booked-address search, fetching suggested
 * addresses and address-replacement search. The suspend methods return their outcome directly,
 * while acquireSuggestedAddresses and reset return no result.
 */
package trip.suggestions.repository

import io.jallalio.neptune.contract.model.LocationBounds
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResult
import trip.suggestions.repository.result.BookedAddressesResult
import trip.suggestions.repository.result.FavoriteResult

interface SuggestionsRepository {
    suspend fun toggleFavorite(addressId: String, isFavorite: Boolean): FavoriteResult
    suspend fun searchBookedAddresses(query: String): BookedAddressesResult
    /**
     * Not suspending and returns nothing, so callers learn nothing about success or failure from
     * this call.
     */
    fun acquireSuggestedAddresses()
    suspend fun searchAddressReplacement(query: String, locationBounds: LocationBounds?): SearchAddressReplacementResult
    fun reset()
}
