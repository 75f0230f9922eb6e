/*
 * Lets the keyboard's Done action submit the input dialog's text and dismiss it, like the positive
 * button does. Done is consumed by returning true even when the button is disabled. Other actions
 * return false, so the TextView's default handling runs for them.
 */
package app.syreno

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeDoneListener(private val theFragment: InputDialogFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done follows the positive button: while it is disabled, nothing is submitted.
            if (!theFragment.binding.positiveButton.isEnabled) return true
            theFragment.state = InputDialogFragment.Result.InputSubmitted(theFragment.binding.textInput.getInput().text.toString())
            theFragment.dismissAllowingStateLoss()
            return true
        }
        return false
    }
}
