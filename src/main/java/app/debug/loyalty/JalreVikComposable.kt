package app.debug.loyalty

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.loyalty.debug.ui.JalreVikScreen
import androidx.compose.animation.AnimatedContentScope

/**
 * Wraps JalreVikScreen as content taking a back stack entry; only onClick is forwarded.
 */
class JalreVikComposable(
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        JalreVikScreen(onNavigateUp = onClick)
    }
}
