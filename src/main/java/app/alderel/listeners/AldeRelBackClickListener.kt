/*
 * Handles a click on the wheelchair-accessible vehicle guidance dialog by sending an
 * OpenMoreInformation action, wrapped in an Event, through the dialog's view model, without
 * dismissing the dialog.
 */
package app.alderel.listeners

import android.view.View
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceDialog
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceViewModel

/**
 * [AldeRelBackClickListener] forwards the corresponding navigation event.
 */
class AldeRelBackClickListener(val scene: WheelchairAccessibleVehicleGuidanceDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = scene.viewModelLazy.value
        viewModel.events.setValue(Event(WheelchairAccessibleVehicleGuidanceViewModel.Action.OpenMoreInformation))
    }
}
