package app.greeting.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.trip.flow.greeting.debug.ui.TripGreetingDebugScreen

/**
 * Composable destination content that shows the trip greeting debug screen.
 */
fun debugScreenLambda(
    onClose: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TripGreetingDebugScreen(
        onNavigateUp = onClose,
    )
}
