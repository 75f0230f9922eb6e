/*
 * Copies the accessibility-enabled flag into the view model's isLoaded, which
 * PaymentDataItemClickListener checks before deleting a payment method in editing mode.
 */
package app.payment8

import android.view.accessibility.AccessibilityManager
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment

class PaymentDataAccessibilityListener(
    private val fragment: PaymentDataFragment,
) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        fragment.viewModel.isLoaded = enabled
    }
}
