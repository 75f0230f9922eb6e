/*
 * Holds the repositories that the loadSuggestions extension reads and defines its outcome. Success
 * carries three lists, and Error carries no detail.
 */
package trip.suggestions

import app.geocoding.Geocoder
import kotlinx.coroutines.CoroutineDispatcher
import io.jallalio.neptune.shared.address.search.client.places.model.AutoCompletePrediction
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacement
import trip.suggestions.repository.SuggestionsRepository

class SuggestionsSource(
    val zenroVioRepository: SuggestionsRepository,
    val addressSearchRepository: Geocoder,
    val defaultDispatcher: CoroutineDispatcher,
) {
    sealed class Result {
        /**
         * Any of the lists may be empty, for example booked addresses when only that lookup
         * failed.
         */
        data class Success(
            val bookedAddresses: List<BookedAddress>,
            val addressReplacements: List<SearchAddressReplacement>,
            val autoCompletePredictions: List<AutoCompletePrediction>
        ) : Result()

        data object Error : Result()
    }
}
