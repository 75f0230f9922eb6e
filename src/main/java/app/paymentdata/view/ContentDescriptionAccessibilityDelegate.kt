package app.paymentdata.view

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Overrides [onInitializeAccessibilityNodeInfo] to add a click action labelled with the string of
 * [contentDescriptionResId] to the host view's [AccessibilityNodeInfoCompat] if it is provided.
 * Removes the `checkable` and sets the `isSelected` flag of the host view's [AccessibilityNodeInfoCompat]
 * if [isEditing] is false.
 *
 * @param contentDescriptionResId The resource id of the action label, or `null` if no action is required.
 * @param isEditing `true` if the editing mode is enabled, `false` otherwise.
 * @param isSelected `true` is this item is selected, `false` otherwise.
 * @param root The host view.
 */
class ContentDescriptionAccessibilityDelegate(
  @StringRes private val contentDescriptionResId: Int?,
  private val isEditing: Boolean,
  private val isSelected: Boolean,
  private val root: View
) : AccessibilityDelegateCompat() {

  /**
   * Runs whenever the node is built; values are fixed at construction, so each bind sets a new
   * delegate.
   */
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    // The platform node is used to set isSelected below.
    val nodeInfoNative: AccessibilityNodeInfo = info.unwrap()
    // Defaults come first so the action and flags set afterwards are not overwritten.
    super.onInitializeAccessibilityNodeInfo(host, info)
    // Gives the standard click action a custom spoken label.
    contentDescriptionResId?.let { actionResId: Int ->
      info.addAction(
        AccessibilityActionCompat(
          AccessibilityNodeInfoCompat.ACTION_CLICK,
          root.context.getString(actionResId)
        )
      )
    }

    // In editing mode, checkable and selected stay as the defaults set them.
    if (!isEditing) {
      info.isCheckable = false
      nodeInfoNative.isSelected = isSelected
    }
  }
}
