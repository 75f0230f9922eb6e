/*
 * Places the captured placeable at offset (0, 0). Because placeRelative is used, the x position is
 * mirrored in right-to-left layouts.
 */
package app.auth.phoneverification

import androidx.compose.ui.layout.Placeable

class PlaceLayoutLambda(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            this@PlaceLayoutLambda.placeable.placeRelative(0, 0)
        }
    }
}
