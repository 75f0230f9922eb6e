package caltavex

import androidx.compose.runtime.Composable
import compose.helpers.AnimatedContentScope
import io.jallalio.neptune.shared.pusher.debug.ui.topics.PusherTopicsScreen
import util.resources.NavBackStackEntry

/**
 * Builds a destination body that ignores its back stack entry and hands both callbacks straight to
 * the screen.
 */
fun DebugTopicsComposable(
    onTopicSelected: (String) -> Unit,
    onNavigateBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PusherTopicsScreen(
        onTopicSelected = onTopicSelected,
        onNavigateBack = onNavigateBack
    )
}
