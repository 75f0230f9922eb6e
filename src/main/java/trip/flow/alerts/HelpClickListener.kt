/*
 * Sets the dialog's result to HelpButtonPressed before dismissing, so onDismiss reports the help
 * choice.
 */
package trip.flow.alerts

import android.view.View

class HelpClickListener(private val dialog: BasicCustomerNotShownDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.result = BasicCustomerNotShownDialog.DialogResult.HelpButtonPressed
        dialog.dismissAllowingStateLoss()
    }
}
