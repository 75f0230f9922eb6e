/*
 * Marks the dialog's result as ConfirmButtonPressed, then dismisses it so onDismiss sends that
 * result.
 */
package trip.flow.alerts

import android.view.View

class ConfirmClickListener(private val dialog: BasicCustomerNotShownDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.result = BasicCustomerNotShownDialog.DialogResult.ConfirmButtonPressed
        dialog.dismissAllowingStateLoss()
    }
}
