/*
 * Returns navigation destination content that ignores its back-stack entry and shows the
 * prebooking debug screen, with up-navigation calling onClose.
 */
package prebooking.debug2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui.PrebookingDebugScreen

fun debugScreenContent(onClose: () -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { PrebookingDebugScreen(onNavigateUp = onClose) }
