/*
 * Maps a Places auto-complete response onto a sealed result through fromResponse, so callers
 * branch on Success, ZeroResults or Error instead of raw status strings.
 */
package address.search.result

import io.jallalio.neptune.shared.address.search.client.places.model.AutoCompletePrediction
import io.jallalio.neptune.shared.address.search.client.places.model.AutoCompletePredictionsResponse
import logging.Logger

/**
 * Result of the [AutoCompletePredictionsResponse] of the Places API.
 */
sealed class AutoCompletePredictionsResult {

    data class Success(val predictions: List<AutoCompletePrediction>) : AutoCompletePredictionsResult()

    data object ZeroResults : AutoCompletePredictionsResult()

    data object Error : AutoCompletePredictionsResult()

    /**
     * fromResponse matches the status exactly. "OK" gives Success with the response's predictions,
     * and "ZERO_RESULTS" gives ZeroResults. Any other status is logged as a warning together with
     * the error message and becomes Error.
     */
    companion object Factory {
        /**
         * @see [AutoCompletePredictionsResponse.status]
         */
        fun fromResponse(response: AutoCompletePredictionsResponse): AutoCompletePredictionsResult =
            when (response.status) {

                "OK" ->
                    Success(predictions = response.predictions)

                "ZERO_RESULTS" ->
                    ZeroResults

                else -> {
                    val errorMsg = "Auto-complete predictions failed with status ${response.status} and message " +
                        response.errorMessage
                    Logger.warn(errorMsg)

                    Error
                }
            }
    }
}
