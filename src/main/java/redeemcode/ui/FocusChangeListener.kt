/*
 * On every focus change, refreshes the view's tap overlay first, then reports the new focus state
 * to the optional callback.
 */
package redeemcode.ui

import android.view.View
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView

class FocusChangeListener(private val redeemCodeView: RedeemCodeView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        redeemCodeView.updateTapOverlayVisibility()
        redeemCodeView.onCodeFocusChanged?.invoke(hasFocus)
    }
}
