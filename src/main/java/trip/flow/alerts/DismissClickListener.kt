/*
 * Click handler for a TripRejectionAdHocDialog3 that sets its result to Dismissed before
 * dismissing it, allowing state loss.
 */
package trip.flow.alerts

import android.view.View

class DismissClickListener(
    private val outer: TripRejectionAdHocDialog3,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(outer) {
            result = TripRejectionAdHocDialog3.Result.Dismissed
            dismissAllowingStateLoss()
        }
    }
}
