package app.paymentdata.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Sets the `isSelected` flag of the host view's [AccessibilityNodeInfoCompat] and removes the `checkable` attribute.
 *
 * @param isSelected `true` if the item is selected, `false` otherwise.
 */
class SelectedStateAccessibilityDelegate(
  private val isSelected: Boolean
) : AccessibilityDelegateCompat() {

  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    val nodeInfoNative = info.unwrap()
    // Defaults first so the checkable and selected values set below are the ones reported.
    super.onInitializeAccessibilityNodeInfo(host, info)
    info.isCheckable = false
    // Reports the constructor value, not the view's own state; it changes only when a new delegate
    // is set.
    nodeInfoNative.isSelected = isSelected
  }
}
