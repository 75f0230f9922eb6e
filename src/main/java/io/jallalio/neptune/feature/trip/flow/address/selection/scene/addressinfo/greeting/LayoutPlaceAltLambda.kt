package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting

import app.ui3.Placeable

/**
 * Puts the single measured child at the parent's top-left corner with no offset.
 */
class LayoutPlaceAltLambda(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) = scope.place(placeable, 0, 0)
}
