package app.ralvitor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.pusher.debug.ui.pusher.CaltaVexScreen

// Navigation destination content; the screen's first parameter keeps its default value.
fun caltaVexScreenContent(
    onConnect: () -> Unit,
    onDisconnect: () -> Unit,
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CaltaVexScreen(onConnect = onConnect, onDisconnect = onDisconnect, onBack = onBack)
}
