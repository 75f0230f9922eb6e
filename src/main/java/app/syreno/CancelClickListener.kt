/*
 * Records a negative-button result on the input dialog, then dismisses it even after its state has
 * been saved.
 */
package app.syreno

import android.view.View

class CancelClickListener(private val theFragment: InputDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        theFragment.state = InputDialogFragment.Result.NegativeButtonPressed
        theFragment.dismissAllowingStateLoss()
    }
}
