/*
 * Forwards a click to the view's clear-code callback, doing nothing when that callback is null.
 */
package redeemcode.ui

import android.view.View
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView

class ClickListener(private val redeemCodeView: RedeemCodeView) : View.OnClickListener {
    override fun onClick(v: View?) {
        redeemCodeView.onClearCode?.invoke()
    }
}
