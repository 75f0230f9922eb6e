/*
 * Sets the IllustrationDialog's result to negative, then dismisses it, in that order on each
 * click.
 */
package app.syreno

import android.view.View
import app.syreno.IllustrationDialog.DialogResult

class NegativeButtonClickListener(val dialog: IllustrationDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.result = DialogResult.NegativeButtonPressed
        dialog.dismissAllowingStateLoss()
    }
}
