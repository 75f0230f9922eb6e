/*
 * Turns a Places details response into Success carrying the Place, or into Error, and logs why
 * Error was chosen.
 */
package address.search.result

import io.jallalio.neptune.shared.address.search.client.places.model.Place
import io.jallalio.neptune.shared.address.search.client.places.model.PlaceDetailsResponse
import logging.Logger

/**
 * Result of the [PlaceDetailsResponse] of the Places API.
 */
sealed class PlaceDetailsResult {

    data class Success(val place: Place) : PlaceDetailsResult()

    data object Error : PlaceDetailsResult()

    companion object Factory {
        fun fromResponse(response: PlaceDetailsResponse) =
            when {
                response.status == "OK" -> {

                    // Status "OK" alone is not enough: a missing result is logged as an error and
                    // still maps to Error.
                    if (response.result != null) {
                        Success(place = response.result)
                    } else {
                        Logger.error("Place details succeeded, but didn't return any result")
                        Error
                    }
                }
                else -> {
                    // Any status other than "OK" is logged as a warning together with the
                    // response's error message.
                    Logger.warn("Place details request failed with status ${response.status} and " +
                        "message ${response.errorMessage}")
                    Error
                }
            }
    }
}
