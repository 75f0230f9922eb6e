package paymentselection

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.fragment.app.Fragment

/**
 * Accessibility of the payment method selection's root
 * (`PaymentMethodSelectionFragment`): read out as one button, enabled as the root is.
 */
class PaymentMethodSelectionAccessibilityDelegate(private val fragment: Fragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
        info.isEnabled = fragment.view?.isEnabled ?: host.isEnabled
    }
}
