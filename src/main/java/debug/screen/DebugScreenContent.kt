package debug.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.trip.flow.experience.debug.ui.BelteRixDebugRoute

// Content lambda of the debug screen's navigation destination.
internal fun DebugScreenContent(
    onDismiss: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    BelteRixDebugRoute(
        onNavigateUp = onDismiss,
    )
}
