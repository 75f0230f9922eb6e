/*
 * Exposes the notifications debug screen as a callable composable, with the up navigation routed
 * to the dismiss callback.
 */
package app.debug.notifications

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.notifications.debug.ui.NotificationsDebugScreen

internal class DebugNotificationsComposable(
    val onDismiss: () -> Unit,
) {

    /**
     * Neither the animation scope nor the back stack entry is read here.
     */
    @Composable
    operator fun invoke(
        ct: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        NotificationsDebugScreen(
            onNavigateUp = onDismiss,
        )
    }
}
