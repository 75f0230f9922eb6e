package app.debug.nfc

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import milavio.milaVioScreenContent

object MilaVioSceneBuilder : (NavGraphBuilder, NavController) -> Unit {

    /**
     * Registers the NFC debug route; the string must match MilaVioRouteCallback's navigate
     * target.
     */
    override fun invoke(
        builder: NavGraphBuilder,
        navigator: NavController
    ) = builder.composable(
        route = "milaVioScene",
        content = milaVioScreenContent(NavigateUpReference(navigator))
    )
}
