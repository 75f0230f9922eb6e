/*
 * Placement callback that puts one measured placeable at the layout origin, mirrored in
 * right-to-left layouts.
 */
package app.loading

import androidx.compose.ui.layout.Placeable

class LayoutLambda(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
