/*
 * Captures a placeable into a shared array for the caller to read afterward.
 */
package app.compose

import androidx.compose.ui.layout.Placeable

class ArrayCaptureLambda(
    private val placeables: Array<Placeable?>
) : Function1<Placeable, Unit> {

    override fun invoke(placeable: Placeable) {
        // The array needs at least one slot, and each call overwrites slot 0.
        placeables[0] = placeable
    }

}
