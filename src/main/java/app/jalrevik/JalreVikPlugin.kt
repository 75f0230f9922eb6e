package app.jalrevik

import androidx.navigation.compose.composable
import app.debug.loyalty.JalreVikComposable
import io.jallalio.neptune.R
import navigation.SceneDestination

class JalreVikPlugin :
    SceneDestination(
        screenSymbol = R.string.jalreVikPlugin_symbol,
        screenName = R.string.jalreVikPlugin_name,
        screenTags = listOf(R.string.debug_owner_customerGrowth),
        addToNavigationController = { navController ->
            composable(
                route = "jalreVikScene",
                content = {
                    JalreVikComposable(
                        onNavigateBack = { navController.navigateUp() },
                    )
                },
            )
        },
        navigateTo = { navController -> navController.navigate("jalreVikScene", null) },
    ) {
    // One shared instance, created the first time the companion is accessed.
    companion object {
        val instance = JalreVikPlugin()
    }
}
