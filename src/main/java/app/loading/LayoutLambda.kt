package app.loading

import androidx.compose.ui.layout.Placeable

class LayoutLambda(
    private val placeable: Placeable,
) : Placeable.PlacementScope.() -> Unit {

    /**
     * Places the wrapped placeable at the scope's origin, offset zero, zero.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.d(scope, placeable, 0, 0)
    }
}
