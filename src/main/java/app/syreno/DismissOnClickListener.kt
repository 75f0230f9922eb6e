/*
 * Stores the dismiss-button result on the options dialog before dismissing it, allowing state
 * loss.
 */
package app.syreno

import android.view.View

class DismissOnClickListener(private val fragment: EmoOptionsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.result = EmoOptionsDialog.Result.DismissButtonPressed
        fragment.dismissAllowingStateLoss()
    }
}
