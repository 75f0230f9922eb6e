package app.debugmenu2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuScene
import navigation.SceneDestination

class DebugMenuScreen(
    private val onNavigateToAppMoreInfo: () -> Unit,
    private val onPluginClick: (SceneDestination) -> Unit,
    private val onNavigateBack: () -> Unit,
    private val onNavigateUp: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Content of the menu's navigation destination; the scene gets only the four constructor
        // callbacks, nothing from the back stack entry.
        DebugMenuScene(
            onNavigateToAppMoreInfo = onNavigateToAppMoreInfo,
            onPluginClick = onPluginClick,
            onNavigateBack = onNavigateBack,
            onNavigateUp = onNavigateUp,
        )
    }
}
