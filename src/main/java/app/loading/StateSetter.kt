/*
 * Acts as a function that writes each LayoutCoordinates it receives into the given MutableState,
 * replacing the previous value.
 */
package app.loading

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class StateSetter(val state: MutableState<LayoutCoordinates?>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates
    }
}
