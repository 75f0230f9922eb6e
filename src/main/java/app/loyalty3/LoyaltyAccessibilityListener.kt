/*
 * Turns the fragment's snap helper on or off when accessibility state changes. The enabled flag is
 * ignored. Instead the listener asks the fragment's accessibility manager whether any
 * spoken-feedback service is enabled. If the manager is null, no such service is assumed, and
 * snapping stays attached to the recycler view.
 */
package app.loyalty3

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsFragment

class LoyaltyAccessibilityListener(
    private val fragment: LoyaltyDetailsFragment,
) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        val accessibilityMode =
            fragment.accessibilityManager?.let {
                !it.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty()
            } ?: false
        // Snapping is detached while a spoken feedback service is enabled.
        val snapHelperTargetView: RecyclerView? =
            if (!accessibilityMode) {
                fragment.binding.recyclerView
            } else {
                null
            }
        // Passing null detaches the snap helper from whatever recycler view it is attached to.
        fragment.snapHelper.attachToRecyclerView(snapHelperTargetView)
    }
}
