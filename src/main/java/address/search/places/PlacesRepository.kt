/*
 * Defines the two suspend lookups used by address search, with remote and fixed-data
 * implementations.
 */
package address.search.places

import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import io.jallalio.neptune.contract.model.LocationBounds

interface PlacesRepository {
  suspend fun getPlaceDetails(
    token: AutoCompleteSessionToken,
    placeId: String,
    fields: List<String>,
  ): PlaceDetailsResult

  /**
   * A null bounds is allowed; the remote implementation then sends no location or radius.
   */
  suspend fun getAutoCompletePredictions(
    token: AutoCompleteSessionToken,
    input: String,
    bounds: LocationBounds?,
  ): AutoCompletePredictionsResult
}
