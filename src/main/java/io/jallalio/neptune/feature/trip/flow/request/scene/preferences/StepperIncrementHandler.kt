/*
 * Reports state plus step plus offset to onValueChange. For example, state 2, step 1 and offset 0
 * give 3.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.runtime.MutableIntState

class StepperIncrementHandler(val onValueChange: (Int) -> Unit, val offset: Int, val state: MutableIntState) : (Int) -> kotlin.Unit {
    override fun invoke(it: Int) {
        onValueChange(state.intValue + it + offset)
    }
}
