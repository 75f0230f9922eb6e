/*
 * Each time the system accessibility state changes, this walks every view under the scene's
 * binding root and applies an EditClickableSetter, built from the new enabled flag, to each view.
 */
package pelbevo

import android.view.accessibility.AccessibilityManager
import androidx.core.view.allViews
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.EditClickableSetter

class PelbeVoAccessibilityListener(private val scene: TripPriceReductionsFragment) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        scene.binding.root.allViews.forEach(EditClickableSetter(enabled))
    }
}
