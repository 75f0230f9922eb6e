/*
 * Stands in for the remote places lookup with fixed data. Every call ignores its arguments and
 * wraps one hard-coded response in the same result factories the remote implementation uses, so
 * the result mapping still runs. The single prediction it returns carries a place ID, and any ID
 * passed back to the details call yields the same place.
 */
package address.search.places

import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import io.jallalio.neptune.contract.model.LocationBounds
import io.jallalio.neptune.shared.address.search.client.places.model.AutoCompletePrediction
import io.jallalio.neptune.shared.address.search.client.places.model.AutoCompletePredictionsResponse
import io.jallalio.neptune.shared.address.search.client.places.model.Place
import io.jallalio.neptune.shared.address.search.client.places.model.PlaceDetailsResponse
import io.jallalio.neptune.shared.address.search.client.places.model.PlaceGeometry
import io.jallalio.neptune.shared.address.search.client.places.model.PlaceLocation
import io.jallalio.neptune.shared.address.search.client.places.model.StructuredFormatting

class FakePlacesRepository : PlacesRepository {
  override suspend fun getPlaceDetails(
    token: AutoCompleteSessionToken,
    placeId: String,
    fields: List<String>,
  ): PlaceDetailsResult {
    // Status "OK" goes through fromResponse like a real reply, so callers get whatever success
    // result the factory derives from it.
    return PlaceDetailsResult.fromResponse(
      PlaceDetailsResponse(
        status = "OK",
        result =
          Place(
            formattedAddress = "Example Street 1, Example City",
            geometry =
              PlaceGeometry(location = PlaceLocation(latitude = 53.5510746, longitude = 9.9840404)),
          ),
      )
    )
  }

  override suspend fun getAutoCompletePredictions(
    token: AutoCompleteSessionToken,
    input: String,
    bounds: LocationBounds?,
  ): AutoCompletePredictionsResult {
    // Input and bounds are not used; every query returns this one prediction, whatever was typed.
    return AutoCompletePredictionsResult.fromResponse(
      AutoCompletePredictionsResponse(
        status = "OK",
        predictions =
          listOf(
            AutoCompletePrediction(
              structuredFormatting =
                StructuredFormatting(
                  mainText = "Example Street 1",
                  secondaryText = "Example City",
                ),
              placeId = "example-2",
            )
          ),
      )
    )
  }
}
