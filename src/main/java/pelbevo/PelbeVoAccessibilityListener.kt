package pelbevo

import android.view.accessibility.AccessibilityManager
import app.animation.forEachChildRecursive
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment.EditClickableSetter

/**
 * Each accessibility on/off change re-applies EditClickableSetter, with the new state, to every
 * descendant of the trip price reductions root.
 */
class PelbeVoAccessibilityListener(private val scene: TripPriceReductionsFragment) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        scene.binding.tripPriceReductionsRoot.forEachChildRecursive(EditClickableSetter(enabled))
    }
}
