package app.debug.nfc

import androidx.navigation.NavController

object MilaVioRouteCallback : (NavController) -> Unit {

    /**
     * Route must equal the one MilaVioSceneBuilder registers, or navigate throws.
     */
    override fun invoke(
        navigator: NavController
    ) = navigator.navigate("milaVioScene")
}
