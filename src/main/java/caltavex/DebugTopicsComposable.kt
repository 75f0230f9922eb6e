/*
 * Wraps the debug topics Route as composable navigation content and forwards both callbacks
 * unchanged. The back stack entry argument is not used.
 */
package caltavex

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import io.jallalio.neptune.shared.pusher.debug.ui.topics.Route
import androidx.navigation.NavBackStackEntry

fun DebugTopicsComposable(
    onTopicSelected: (String) -> Unit,
    onNavigateBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Route(
        onNavigateToTopic = onTopicSelected,
        onNavigateUp = onNavigateBack
    )
}
