/*
 * Scene content that renders the logging debug screen and hands it the close callback. The
 * animation scope and back stack entry it receives are not used.
 */
package app.navigation.logging

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import debuglog.NavigateUpCallback
import io.jallalio.neptune.core.logging.debug.ui.LoggingDebugScreen

class DebugLogComposable(
    private val onClose: NavigateUpCallback
): SceneComposable {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) = LoggingDebugScreen(onClose)
}
