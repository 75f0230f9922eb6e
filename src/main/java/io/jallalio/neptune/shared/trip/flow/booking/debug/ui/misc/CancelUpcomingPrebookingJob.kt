/*
 * Cancels the active prebooking with the earliest pickup time and reports the outcome to the debug
 * view model. It sets the state busy, reads one snapshot of the active prebookings, asks the
 * repository to cancel that trip, then clears busy and posts a one-time Event to actionState on
 * every path.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc

import app.util.event.Event
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import logging.Logger

internal class CancelUpcomingPrebookingJob(private val model: ZalroNorMiscDebugViewModel) {
    suspend operator fun invoke() {
        // Busy is set before the suspending work, and each of the three exits below resets it
        // before posting its action.
        model.state.update { it.copy(isBusy = true) }
        // The upcoming prebooking is the one with the earliest pickup time.
        val upcomingPrebooking = model.activePrebookingsFlow.prebookings().firstOrNull()
            ?.minByOrNull { it.pickupTimeRange.start }

        // Reached when the flow completes without emitting, or when its first list is empty,
        // because minByOrNull yields null there.
        if (upcomingPrebooking == null) {
            Logger.info("No upcoming prebooking to cancel")
            model.state.update { it.copy(isBusy = false) }
            model.actionState.value = Event(ZalroNorMiscDebugViewModel.ViewAction.NoPrebookingToCancelAction)
            return
        }

        when (val cancelResult = model.zalroNorRepository.cancelPrebooking(PrebookingCancelTrip(upcomingPrebooking.tripId))) {
            is PrebookingCancelTripResult.Success -> {
                Logger.info("Cancelled upcoming prebooking")
                model.state.update { it.copy(isBusy = false) }
                model.actionState.value = Event(
                    ZalroNorMiscDebugViewModel.ViewAction.CancelPrebookingSuccessAction(
                        tripId = upcomingPrebooking.tripId,
                    )
                )
            }
            is PrebookingCancelTripResult.Error -> {
                Logger.error("Failed to cancel upcoming prebooking")
                model.state.update { it.copy(isBusy = false) }
                // The reason is the runtime result class's simple name, so an Error subtype is
                // reported by name; a class without a simple name falls back to Unknown.
                model.actionState.value = Event(
                    ZalroNorMiscDebugViewModel.ViewAction.CancelPrebookingErrorAction(
                        tripId = upcomingPrebooking.tripId,
                        reason = cancelResult::class.simpleName ?: "Unknown",
                    )
                )
            }
        }
    }
}
