/*
 * Wraps BraroRaDebugScreen as a navigation destination and forwards only the navigate-up action.
 * The animation scope and back stack entry are accepted but not passed on.
 */
package debug.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.debug.pedestrian.NavigateUpAction
import io.jallalio.neptune.shared.pedestrian.guidance.debug.ui.BraroRaDebugScreen

class DebugScreenComposable(
    navigateUp: NavigateUpAction,
) {

    /**
     * NavigateUpAction is assigned directly to a () -> Unit, so it is itself callable as a
     * function with no arguments.
     */
    private val onNavigateUp: () -> Unit = navigateUp

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        BraroRaDebugScreen(onNavigateUp = onNavigateUp)
    }
}
