/*
 * Writes a new value into the shared int state and skips the write when it already matches.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.runtime.MutableIntState

class SliderValueChangeHandler(val state: MutableIntState): (Int) -> kotlin.Unit {
    override fun invoke(it: kotlin.Int) {
        if (state.intValue != it) {
            state.intValue = it
        }
    }
}
