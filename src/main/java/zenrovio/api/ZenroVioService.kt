package zenrovio.api

import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementRequest
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResult
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SuggestedAddressesResponse
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.ToggleFavoriteRequest

/**
 * Exposes only client model types, never proto types. In ZenroVioRepository, failures come
 * back inside the result rather than being thrown.
 */
interface ZenroVioService {
    suspend fun getSuggestedAddresses(limit: Int): SuggestedAddressesResponse
    suspend fun toggleFavorite(request: ToggleFavoriteRequest): SuggestedAddressesResponse
    suspend fun searchAddressReplacement(
        request: SearchAddressReplacementRequest
    ): SearchAddressReplacementResult
}
