package app.debug.loyalty

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.loyalty.debug.ui.JalreVikScreen
import compose.helpers.t_2

/**
 * Wraps JalreVikScreen as content taking a back stack entry; only onClick is forwarded.
 */
class JalreVikComposable(
    private val onClick: () -> Unit
) : @Composable t_2.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: t_2, entry: NavBackStackEntry) {
        JalreVikScreen(onClick = onClick)
    }
}
