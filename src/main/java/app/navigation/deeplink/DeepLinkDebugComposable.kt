/*
 * Builds destination content for the deep-link debug screen. The returned composable lambda
 * ignores its back-stack entry and passes onDismiss as the screen's up action.
 */
package app.navigation.deeplink

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.debug.deeplink.NavigateUpReference
import io.jallalio.neptune.core.navigation.deeplink.debug.ui.DeepLinkDebugScreen

internal fun DeepLinkDebugComposable(
    onDismiss: NavigateUpReference
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    DeepLinkDebugScreen(
        onNavigateUp = onDismiss,
    )
}
