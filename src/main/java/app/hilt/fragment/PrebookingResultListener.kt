/*
 * Maps the result of the basic customer-not-shown dialog onto view model actions: a confirm press
 * or a cancel acknowledges the alert, a help press acknowledges it and then posts a
 * BasicHelpCenter event on noShowFeeActions, and a dismissal or a null result changes nothing.
 */
package app.hilt.fragment

import android.os.Bundle
import app.animation.getParcelableCompat
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsViewModel
import trip.flow.alerts.BasicCustomerNotShownDialog
import trip.flow.alerts.BasicCustomerNotShownDialog.DialogResult.Canceled
import trip.flow.alerts.BasicCustomerNotShownDialog.DialogResult.ConfirmButtonPressed
import trip.flow.alerts.BasicCustomerNotShownDialog.DialogResult.Dismissed
import trip.flow.alerts.BasicCustomerNotShownDialog.DialogResult.HelpButtonPressed

class PrebookingResultListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        val dialogResult = result.getParcelableCompat("result", BasicCustomerNotShownDialog.DialogResult::class)
        when (dialogResult) {
            is ConfirmButtonPressed, is Canceled -> scene.viewModel.acknowledgeCustomerNotShown()
            is HelpButtonPressed -> scene.viewModel.run {
                // A help press also acknowledges, just as confirm or cancel do, before the help
                // action is set.
                acknowledgeCustomerNotShown()
                noShowFeeActions.value = Event(TripAlertsViewModel.NoShowFeeAction.BasicHelpCenter)
            }
            is Dismissed, null -> Unit
        }
    }
}
