/*
 * Builds the composable content for a navigation destination that shows ZenteVanDebugRoute,
 * routing its up-navigation to the onDismiss callback.
 */
package app.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.trip.flow.core.debug.ui.ZenteVanDebugRoute

fun zenteVanDebugComposable(
    onDismiss: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ZenteVanDebugRoute(
        onNavigateUp = onDismiss
    )
}
