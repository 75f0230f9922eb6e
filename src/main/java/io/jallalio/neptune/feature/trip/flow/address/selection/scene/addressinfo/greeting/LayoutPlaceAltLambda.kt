/*
 * Places the held Placeable at the origin of the placement scope, offset x 0 and y 0.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting

import androidx.compose.ui.layout.Placeable

class LayoutPlaceAltLambda(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}
