package zalnorix

import androidx.lifecycle.z_2
import app.util.event.Event
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel.ViewEffect
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingAction
import app.tipping4.TippingState
import app.trip.action.TripAction

public class TippingEventCollector(
  public val viewModel: DriverTippingViewModel,
) {
  public suspend operator fun invoke(
    value: TippingState,
  ): Unit {
    // Any other state produces no effect.
    when {
      value is TippingState.TippingDisabled -> {
        viewModel.dialogEvents.j(Event(ViewEffect.DismissDialogEffect))
      }
      value is TippingState.TippingEnabled -> {
        (viewModel.tippingInfo as z_2<TippingState.TippingEnabled>).j(value)
      }
      value is TippingState.TippingConsidered -> {
        val tippingInfo = value.tippingInfo
        val effect = when (tippingInfo.action) {
          is TippingAction.Tipped -> {
            val tripId = tippingInfo.tripId
            // A missing source throws IllegalArgumentException; a value that is not a TripAction
            // throws ClassCastException.
            val tripAction = requireNotNull(viewModel.savedStateHandle.c("INVOCATION_SOURCE")) {
              "INVOCATION_SOURCE is mandatory."
            } as TripAction
            when (tripAction) {
              is TripAction.Tipping -> ViewEffect.TripStatus.TripKeeping
              is TripAction.StickyNotification -> ViewEffect.TripStatus.TripKeeping
              is TripAction.Close -> {
                // Only a Close invocation submits the trip, and it then yields TripClosing.
                viewModel.storeTripCompletedOnClient.submitTrip(tripId)
                ViewEffect.TripStatus.TripClosing
              }
            }
          }
          is TippingAction.Dismissed -> {
            val tripId = tippingInfo.tripId
            val tripAction = requireNotNull(viewModel.savedStateHandle.c("INVOCATION_SOURCE")) {
              "INVOCATION_SOURCE is mandatory."
            } as TripAction
            when (tripAction) {
              is TripAction.StickyNotification -> ViewEffect.DismissDialogEffect
              is TripAction.Tipping -> ViewEffect.DismissDialogEffect
              is TripAction.Close -> run {
                // A Close invocation submits the trip even when tipping was dismissed.
                viewModel.storeTripCompletedOnClient.submitTrip(tripId)
                ViewEffect.DismissDialogEffect
              }
            }
          }
          is TippingAction.Unrecognized -> ViewEffect.DismissDialogEffect
        }
        // Every considered state, Unrecognized included, emits exactly one effect.
        viewModel.dialogEvents.j(Event(effect))
      }
    }
  }
}
