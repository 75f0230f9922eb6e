/*
 * Wraps the connectivity monitoring screen as navigation destination content; the back stack entry
 * goes unused and navigating up calls onDismiss.
 */
package app.debug.connectivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring.PusherConnectivityMonitoringScreen

internal fun connectivityMonitorScreen(onDismiss: () -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        PusherConnectivityMonitoringScreen(onNavigateUp = onDismiss)
    }
