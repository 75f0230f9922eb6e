package debug.permissions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.customer.permissions.debug.ui.CustomerPermissionsDebugScreen

/**
 * Permissions debug screen component, containing the content to be rendered for the navigation graph
 */
class PermissionsDebugComposable(
    private val onClose: () -> Unit
) {
    /**
     * Content of a navigation destination; onClose becomes the screen's back action.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The animated content scope is the implicit receiver while the screen is composed.
        scope.run {
            CustomerPermissionsDebugScreen(onNavigateUp = onClose)
        }
    }
}
