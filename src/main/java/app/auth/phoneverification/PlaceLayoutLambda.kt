package app.auth.phoneverification

import app.ui3.a1_2

class PlaceLayoutLambda(
    private val placeable: a1_2
) : (a1_2.a_2) -> Unit {

    /**
     * Always places the one held placeable at offset 0, 0.
     */
    override fun invoke(placementScope: a1_2.a_2) {
        a1_2.a_2.d(
            placementScope, this.placeable, 0, 0
        )
    }
}
