/*
 * Places a trip order from the stored request and offer, then turns the repository's result into
 * view-model state and events. Success raises the ordered-trip counter in user preferences and
 * goes idle to wait for a remote update. An active trip is tracked and then shown. A kill switch
 * or an error raises an error event. After a failed order that is not a prebooking, the trip is
 * requested again instead of going idle.
 */
package app.ralmeRen

import app.booking.state.OrderTripState
import trip.config.TripConstants
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel.OrderState
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel.Event.OrderError
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel.Event.ShowActiveTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class OrderTripHandler(
    private val viewModel: RalmeRenViewModel,
    private val orderParams: OrderTripState
) {
    suspend operator fun invoke(sender: CoroutineScope) {
        val zalroNorRepository = viewModel.orderTripSource.zalroNorRepository
        val request = orderParams.tripRequest
        val offer = orderParams.offer
        val orderTrip = OrderTrip(
            tripRequest = request,
            offer = offer
        )
        Timber.d("Ordering trip with tripRequest $request and offer $offer")
        val result = zalroNorRepository.orderTrip(orderTrip)

        val isPrebookedOrder = orderParams.isPrebooking
        Timber.d("Order trip result, result = $result, isPrebookedOrder = $isPrebookedOrder")

        val state = viewModel.offerStateFlow
        val events = viewModel.eventLiveData
        when (result) {
            is OrderTripResult.Success -> {
                with(viewModel.increaseTripOrderedCount) {
                    // The count defaults to 0 when nothing is stored, so the first success stores
                    // 1, and a stored 4 becomes 5.
                    val current = userPreferences.getInt(TripConstants.tripOrderedCount, 0)
                    val next = current + 1

                    userPreferences.putInt(TripConstants.tripOrderedCount, next)
                    Timber.d("Increased number of ordered trips from $current to $next")
                }

                // Success only goes idle and sends no event, because the trip update is awaited
                // from the remote side.
                state.value = OrderState.Idle
                Timber.i("Order of trip was acknowledged. Waiting for remote update..., isPrebookedOrder = $isPrebookedOrder")
            }
            is OrderTripResult.ActiveTrip -> {
                viewModel.orderTripMetrics.track(tripId = orderParams.tripRequest.tripId)

                state.value = OrderState.Idle
                events.value = Event(ShowActiveTrip)
            }
            is OrderTripResult.KillSwitchActive -> {
                state.value = OrderState.Idle
                events.value = Event(OrderError(R.string.zalroNor_error_killSwitchActive_title, R.string.zalroNor_error_killSwitchActive_description))
            }
            is OrderTripResult.Error -> {
                Timber.w("Ordering trip failed: result = ${result.javaClass.canonicalName}, isPrebookedOrder = $isPrebookedOrder")
                // The resolver maps the error result to title and description resource ids, which
                // are sent as one OrderError event.
                with(viewModel.orderTripErrorMessageResolver.toErrorMessage(result)) {
                    events.value = Event(OrderError(titleResId, descriptionResId))
                }
                // A prebooked order stops at idle. An immediate order starts a new trip request
                // instead of going idle.
                if (isPrebookedOrder) {
                    state.value = OrderState.Idle
                } else {
                    Timber.d("Re-request trip due to ordering trip failed")
                    viewModel.requestTrip()
                }
            }
        }
    }
}
