/*
 * Callable class whose invoke takes an AnimatedContentScope and a NavBackStackEntry and renders
 * the allowlist debug screen, with onBack as its up action; neither argument is read.
 */
package app.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.core.customer.feature.allowlist.debug.ui.CustomerFeatureAllowlistDebugScreen

internal class AllowlistDebugComposable(
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CustomerFeatureAllowlistDebugScreen(
            onNavigateUp = onBack,
        )
    }
}
