/*
 * Confirms the guidance on click by recording in the user preferences that the wheelchair guidance
 * was shown. It then sends a CloseWithConfirmed action through the dialog's view model.
 */
package app.alderel.listeners

import android.view.View
import app.util.event.Event
import preferences.TripPreferenceKeys
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceDialog
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceViewModel

/**
 * [AldeRelNavigateClickListener] stores that the guidance was confirmed and triggers closing the scene.
 */
class AldeRelNavigateClickListener(val scene: WheelchairAccessibleVehicleGuidanceDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = scene.viewModelLazy.value
        // The flag is written before the close action is sent, so it is stored whatever the close
        // then does.
        viewModel.userPreferences.putBoolean(TripPreferenceKeys.wheelchairGuidanceShown, true)
        viewModel.events.setValue(Event(WheelchairAccessibleVehicleGuidanceViewModel.Action.CloseWithConfirmed))
    }
}
