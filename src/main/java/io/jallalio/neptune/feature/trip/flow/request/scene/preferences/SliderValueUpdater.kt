/*
 * Stores the height of a measured size in the shared int state and ignores the width.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class SliderValueUpdater(val state: MutableIntState): (IntSize) -> kotlin.Unit {
    override fun invoke(size: IntSize) {
        state.intValue = size.height
    }
}
