/*
 * Calls the places API and turns each reply, or any failure, into a result type. Each call runs
 * inside SafeRunner.runCatchingSuspend, and recover logs a thrown error and replaces it with the
 * Error result. Callers therefore receive a value rather than the exception. For autocomplete,
 * optional bounds become a center point and a radius in meters.
 */
package address.search.places

import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import app.util3.SafeRunner
import geo.center
import geo.distanceTo
import io.jallalio.neptune.contract.model.LocationBounds
import io.jallalio.neptune.contract.model.toGeoString
import java.util.Locale

class RemotePlacesRepository(private val placesApiClient: PlacesApi, private val locale: Locale) :
  PlacesRepository {
  override suspend fun getPlaceDetails(
    token: AutoCompleteSessionToken,
    placeId: String,
    fields: List<String>,
  ): PlaceDetailsResult =
    SafeRunner.runCatchingSuspend {
        // The field names are comma-joined into one query value; for example, listOf("geometry",
        // "name") becomes "geometry,name".
        placesApiClient.getPlaceDetails(
            sessionToken = token.token,
            placeId = placeId,
            language = locale.language,
            fields = fields.joinToString(","),
          )
          .let { PlaceDetailsResult.fromResponse(it) }
      }
      .recover { throwable ->
        logging.Logger.e(throwable, "Failed to get place")
        PlaceDetailsResult.Error
      }
      .getOrThrow()

  override suspend fun getAutoCompletePredictions(
    token: AutoCompleteSessionToken,
    input: String,
    bounds: LocationBounds?,
  ): AutoCompletePredictionsResult {
    return SafeRunner.runCatchingSuspend {
        val (boundsCenter, boundsRadius) =
          if (bounds != null) {
            // Four corners are measured: topLeft, bottomRight, and the two mixed corners built
            // from one corner's latitude and the other's longitude. maxOrNull cannot return null
            // because the list always has four entries.
            val center = bounds.center
            // The search radius is the distance from the center to the farthest corner.
            val radius =
              listOf(
                  center.distanceTo(bounds.topLeft),
                  FloatArray(1)
                    .also { results ->
                      android.location.Location.distanceBetween(
                        center.lat,
                        center.lon,
                        bounds.topLeft.lat,
                        bounds.bottomRight.lon,
                        results,
                      )
                    }[0],
                  center.distanceTo(bounds.bottomRight),
                  FloatArray(1)
                    .also { results ->
                      android.location.Location.distanceBetween(
                        center.lat,
                        center.lon,
                        bounds.bottomRight.lat,
                        bounds.topLeft.lon,
                        results,
                      )
                    }[0],
                )
                .maxOrNull()!!
            // Example: corner distances of 950, 1210.6, 980 and 1190 meters give 1210.6, which is
            // sent below as radiusMeters 1210 because toInt truncates.
            center to radius
          } else {
            // Without bounds both values are null, and the request leaves location and radius
            // unset.
            null to null
          }

        placesApiClient.getAutoCompletePredictions(
            sessionToken = token.token,
            input = input,
            language = locale.language,
            location = boundsCenter?.toGeoString(),
            radiusMeters = boundsRadius?.toInt(),
          )
          .let { AutoCompletePredictionsResult.fromResponse(it) }
      }
      .recover { throwable ->
        logging.Logger.e(throwable, "Failed to get auto complete predictions")
        AutoCompletePredictionsResult.Error
      }
      .getOrThrow()
  }
}
