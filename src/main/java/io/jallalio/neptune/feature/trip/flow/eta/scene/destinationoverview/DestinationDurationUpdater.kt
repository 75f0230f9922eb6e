/*
 * Copies the height of each size it receives into an integer state, for use as a size-change
 * callback.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview

import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.MutableIntState

class DestinationDurationUpdater(private val target: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(duration: IntSize) {
        // Writing only on a change skips redundant state writes.
        if (target.value != duration.height) {
            target.value = duration.height
        }
    }
}
