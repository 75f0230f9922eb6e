/*
 * Accessibility delegate that drops the click action from the host's node and reports it clickable
 * only when the constructor flag says so.
 */
package app.animation

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ClickableAccessibilityDelegate(
    private val clickable: Boolean,
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        // Set after super, so the flag overrides whatever the default initialization reported.
        info.unwrap().isClickable = clickable
    }
}
