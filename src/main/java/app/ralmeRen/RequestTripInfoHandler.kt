/*
 * Stores each incoming trip request info in the view model. If an ad hoc request arrives while the
 * booking is confirmed, it requests the trip again.
 */
package app.ralmeRen

import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import timber.log.Timber

internal class RequestTripInfoHandler(
    private val viewModel: RalmeRenViewModel
) {
    suspend operator fun invoke(state: RequestTripInfo) {
        viewModel.requestTripInfoFlow.value = state

        val id = state.tripRequest.tripId
        val origin = state.tripRequest.origin
        val destination = state.tripRequest.destination
        Timber.d("Received trip-request id = $id origin = $origin, destination = $destination")

        val bookingRepository = viewModel.zalroNorRepository
        if (bookingRepository.isConfirmed() && state is RequestTripInfo.AdHoc) {
            // The flag is cleared before requestTrip, so later ad hoc infos do not trigger another
            // re-request until confirmation is set again.
            bookingRepository.setConfirmed(false)
            Timber.d("Re-requesting trip")
            viewModel.requestTrip()
        }
    }
}
