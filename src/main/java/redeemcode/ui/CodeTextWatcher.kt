/*
 * Reports each text change to the view's code-changed callback, passing the full current text
 * instead of the changed range.
 */
package redeemcode.ui

import android.text.Editable
import android.text.TextWatcher
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView

class CodeTextWatcher(val redeemCodeView: RedeemCodeView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A null sequence is reported as an empty string; nothing is sent while the callback is
        // unset.
        redeemCodeView.onCodeChanged?.invoke(s?.toString() ?: "")
    }
}
