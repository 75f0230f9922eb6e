package debug.appmoreinfo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugScreenWithViewModel

/**
 * App more info debug screen component, containing the content to be rendered for the navigation graph
 */
class AppMoreInfoComposable(
    private val onClose: () -> Unit
) {
    /**
     * Content of a navigation destination; onClose is passed straight through as the screen's
     * close action.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The animated content scope is the implicit receiver while the screen is composed.
        scope.run {
            AppMoreInfoDebugScreenWithViewModel(onNavigateUp = onClose)
        }
    }
}
