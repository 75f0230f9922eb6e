/*
 * Closes the guidance dialog on click and marks its result as Canceled.
 */
package app.alderel.listeners

import android.view.View
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceDialog

/**
 * [AldeRelDismissClickListener] cancels the scene directly, without further operations.
 */
class AldeRelDismissClickListener(val scene: WheelchairAccessibleVehicleGuidanceDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // The result is set first, so it already reads Canceled when the dismissal runs, and
        // dismissAllowingStateLoss still dismisses after state has been saved.
        scene.result = WheelchairAccessibleVehicleGuidanceDialog.DialogResult.Canceled
        scene.dismissAllowingStateLoss()
    }
}
