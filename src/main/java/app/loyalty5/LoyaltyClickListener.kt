/*
 * Routes a click to one of three actions on an untyped target: going back from the loyalty
 * overview, running a callback, or revealing the redeem-code text input.
 */
package app.loyalty5

import android.view.View
import androidx.core.view.isGone
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView

// The kind decides how the target is treated when the view is clicked.
@Suppress("SpellCheckingInspection")
class LoyaltyClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind 0 needs the overview fragment, 1 needs a no-argument callback, and any other value
        // needs a RedeemCodeView, so a mismatched pair throws ClassCastException on click.
        when (kind) {
            0 -> with(target as LoyaltyOverviewFragment) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> (target as () -> Unit).invoke()
            else -> with(target as RedeemCodeView) {
                binding.tapOverlay.isGone = true
                softInputUtil.requestFocusWhenReady(binding.editText)
            }
        }
    }
}
