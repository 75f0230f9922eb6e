/*
 * Turns the service area debug screen into navigation destination content, and navigating up from
 * it calls onDismiss.
 */
package app.debug.area

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugScreen

internal fun areaDebugScreen(onDismiss: () -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        ServiceAreaDebugScreen(onNavigateUp = onDismiss)
    }
