/*
 * Records a new height in the shared container state's addOnsContainerHeight, and copies the state
 * only when the value changes.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.runtime.MutableState
import evtezo.ContainerState

class ChildrenCountChangeHandler(val state: MutableState<ContainerState>): (Int) -> kotlin.Unit {
    override fun invoke(it: kotlin.Int) {
        if (state.value.addOnsContainerHeight != it)
            state.value = state.value.copy(addOnsContainerHeight = it)
    }
}
