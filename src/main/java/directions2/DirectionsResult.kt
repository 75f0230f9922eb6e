/*
 * Models the outcome of a directions request: either a path of locations with its duration, or one
 * of two parameterless errors that are grouped under DirectionsError.
 */
package directions2

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.model.model.Duration

sealed interface DirectionsResult {
    data class Success(
        val path: List<Location>,
        val duration: Duration
    ) : DirectionsResult

    sealed interface DirectionsError : DirectionsResult {
        data object GeneralError : DirectionsError {
            override fun toString(): String = "GeneralError"
        }
        data object Unknown : DirectionsError {
            override fun toString(): String = "Unknown"
        }
    }
}
