/*
 * Collector that turns each tipping state into view model updates. Disabled tipping dismisses the
 * dialog, and enabled tipping publishes the state as tipping info. A considered state picks a view
 * effect from the user's action and the invocation source. Effects are sent through dialogEvents,
 * wrapped in Event.
 */
package zalnorix

import app.util.event.Event
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel.ViewEffect
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingAction
import app.tipping4.TippingState
import app.trip.action.TripAction

internal class TippingEventCollector(
  val viewModel: DriverTippingViewModel,
) {
  suspend operator fun invoke(
    value: TippingState,
  ): Unit {
    when {
      value is TippingState.TippingDisabled -> {
        viewModel.dialogEvents.setValue(Event(ViewEffect.DismissDialog))
      }
      value is TippingState.TippingEnabled -> {
        viewModel.tippingInfo.setValue(value)
      }
      value is TippingState.TippingConsidered -> {
        val tippingInfo = value.tippingInfo
        val effect = when (tippingInfo.action) {
          is TippingAction.Tipped -> {
            val tripId = tippingInfo.tripId
            // The saved-state entry must exist and be a TripAction; otherwise requireNotNull
            // throws IllegalArgumentException or the cast throws ClassCastException.
            val tripAction = requireNotNull(viewModel.savedStateHandle.get<Any>("INVOCATION_SOURCE")) {
              "INVOCATION_SOURCE is mandatory."
            } as TripAction
            when (tripAction) {
              is TripAction.TripTipping -> ViewEffect.TripStatus.TripKeeping
              is TripAction.QuavoMexNotification -> ViewEffect.TripStatus.TripKeeping
              is TripAction.TripClose -> {
                // Only a trip-close source submits the trip as completed, and it reports closing
                // instead of keeping.
                viewModel.storeTripCompletedOnClient.submitTrip(tripId)
                ViewEffect.TripStatus.TripClosing
              }
            }
          }
          is TippingAction.Dismissed -> {
            val tripId = tippingInfo.tripId
            val tripAction = requireNotNull(viewModel.savedStateHandle.get<Any>("INVOCATION_SOURCE")) {
              "INVOCATION_SOURCE is mandatory."
            } as TripAction
            when (tripAction) {
              is TripAction.QuavoMexNotification -> ViewEffect.DismissDialog
              is TripAction.TripTipping -> ViewEffect.DismissDialog
              is TripAction.TripClose -> run {
                // Dismissing from trip close still submits the trip, but the effect is a plain
                // dismiss.
                viewModel.storeTripCompletedOnClient.submitTrip(tripId)
                ViewEffect.DismissDialog
              }
            }
          }
          is TippingAction.Unrecognized -> ViewEffect.DismissDialog
        }
        viewModel.dialogEvents.setValue(Event(effect))
      }
    }
  }
}
