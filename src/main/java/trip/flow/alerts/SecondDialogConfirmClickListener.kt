/*
 * Sets TimeRangeUpdateDialog's result to ConfirmButtonPressed, then dismisses that dialog,
 * allowing state loss.
 */
package trip.flow.alerts

import android.view.View

class SecondDialogConfirmClickListener(private val dialog: TimeRangeUpdateDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.result = TimeRangeUpdateDialog.Result.ConfirmButtonPressed
        dialog.dismissAllowingStateLoss()
    }
}
