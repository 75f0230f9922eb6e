/*
 * Decides whether the pedestrian guidance sheet is shown before pickup. When the setting is on and
 * a pickup stop is known, it asks the Street View metadata service about outdoor imagery at the
 * stop's display location. The sheet is shown only on an OK status; any other state, status or
 * failure hides it.
 */
package app.tripmap

import app.location.toLatLng
import app.io.StreetViewMetadataRequest
import app.io.StreetViewSource
import app.io.StreetViewStatus
import app.map.items.MapCameraTransition
import guidance.pedestrian.BraroRaFlags
import app.trip.waypoints.SheetDisplay
import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BraroRaLambda(
    private val guidanceDependencies: BraroRaDependencies,
) {
    suspend operator fun invoke(
        zenteVanState: ZenteVanState?,
        tripInfo: TripInfo?,
        boardAddress: MapCameraTransition?,
    ): SheetDisplay {
        // This is null when there is no trip info, and that sends the call to the hidden branch.
        val orderOriginStop = tripInfo?.pickupStop
        // Hidden while the pedestrian guidance setting is off.
        if (!guidanceDependencies.configProvider.readValue(BraroRaFlags.pedestrianGuidanceEnabled)) {
            return SheetDisplay.HiddenDisplay
        }

        // Both conditions must hold. Any other state, or BeforePickup without a pickup stop, hides
        // the sheet without making a network request.
        return if (zenteVanState is ZenteVanState.BoardingPass.BeforePickup &&
            orderOriginStop != null
        ) {
            val location = orderOriginStop.displayLocation.toLatLng()
            runCatchingSuspend {
                val googleApiKey = guidanceDependencies.googleServicesConfig.apiKey

                // The query passes the stop's latitude and longitude, the API key and the outdoor
                // source value as parameters.
                val streetViewMetadataRequest =
                    StreetViewMetadataRequest(
                        "https://maps.googleapis.com/maps/api/streetview/metadata" +
                            "?location=${location.latitude},${location.longitude}" +
                            "&key=${googleApiKey}" +
                            "&source=${StreetViewSource.OUTDOOR.value}",
                    )

                // The request runs on the IO dispatcher, which keeps the network call off the
                // caller's dispatcher.
                val responseResult: StreetViewStatus = withContext(Dispatchers.IO, streetViewMetadataRequest)
                if (responseResult == StreetViewStatus.OK) {
                    // The flag is false after a gesture-driven camera transition and true
                    // otherwise, including when boardAddress is null.
                    SheetDisplay.ShownDisplay(
                        boardAddress !is MapCameraTransition.TransitionTrigger.ViaGesture,
                    )
                } else {
                    SheetDisplay.HiddenDisplay
                }
            }.fold(
                { sheetDisplay -> sheetDisplay },
                // A failed Street View lookup hides the guidance.
                { SheetDisplay.HiddenDisplay },
            )
        } else {
            SheetDisplay.HiddenDisplay
        }
    }
}
