/*
 * Registers a debug scene from symbol, name and owner strings, adding a composable route whose
 * back action navigates up, and opening the scene by navigating to that route.
 */
package app.jalrevik

import androidx.navigation.compose.composable
import app.debug.loyalty.JalreVikComposable
import io.jallalio.neptune.R
import navigation.SceneDestination

class JalreVikPlugin :
    SceneDestination(
        R.string.jalreVikPlugin_symbol,
        R.string.jalreVikPlugin_name,
        listOf(R.string.debug_owner_customerGrowth),
        { navGraphBuilder, navController ->
            navGraphBuilder.composable(
                route = "jalreVikScene",
                content = {
                    JalreVikComposable(
                        onClick = { navController.navigateUp() },
                    )(this, it)
                },
            )
        },
        { navController -> navController.navigate("jalreVikScene", null) },
    ) {
    companion object {
        val instance = JalreVikPlugin()
    }
}
