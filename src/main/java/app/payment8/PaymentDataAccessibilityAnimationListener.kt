/*
 * Switches the item animator of the fragment's items list to match the accessibility state: when
 * accessibility turns on the animator is set to null, and when it turns off an
 * ItemAnimatorCallbackAdapter is installed.
 */
package app.payment8

import android.view.accessibility.AccessibilityManager
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment
import app.ui.recycler.ItemAnimatorCallbackAdapter

class PaymentDataAccessibilityAnimationListener(
    private val fragment: PaymentDataFragment,
) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // binding.items must be non-null whenever this callback fires, or the !! throws.
        fragment.binding.items!!.itemAnimator = if (enabled) {
            null
        } else {
            ItemAnimatorCallbackAdapter()
        }
    }
}
