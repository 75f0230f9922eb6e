/*
 * Submits the code when the keyboard's done action fires, and leaves every other action to default
 * handling.
 */
package redeemcode.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView

class EditorActionListener(private val redeemCodeView: RedeemCodeView) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returning true marks the action as handled; other actions return false so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            redeemCodeView.onSubmitCode?.invoke()
            return true
        }

        return false
    }
}
