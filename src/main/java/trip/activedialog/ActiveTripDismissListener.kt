/*
 * Dismisses the dialog on click, even after its state is saved.
 */
package trip.activedialog

import android.view.View

class ActiveTripDismissListener(val dialog: ActiveTripDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
