package milavio

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.core.nfc.debug.ui.MilaVioScreen

/**
 * Content of the NFC debug destination.
 */
internal fun milaVioScreenContent(
        onNavigateUp: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MilaVioScreen(onNavigateUp = onNavigateUp)
}
