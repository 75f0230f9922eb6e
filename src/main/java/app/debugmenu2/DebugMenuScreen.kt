package app.debugmenu2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuScene
import navigation.SceneDestination
import compose.helpers.t_2

class DebugMenuScreen(
    private val onBack: () -> Unit,
    private val onSelect: (SceneDestination) -> Unit,
    private val onClearCache: () -> Unit,
    private val onReset: () -> Unit,
) : t_2.(NavBackStackEntry, Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: t_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Fits the t_2-receiver lambda shape; the scene gets only the four constructor callbacks,
        // nothing from the back stack entry or changed flags.
        DebugMenuScene(
            onBack = onBack,
            onSelect = onSelect,
            onClearCache = onClearCache,
            onReset = onReset,
        )
    }
}
