package app.debug.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugScreen

/**
 * Implements the composable destination lambda type, so an instance can be passed directly as
 * navigation content; both arguments are ignored.
 */
class DebugScreenComposable(
    private val onDismiss: () -> Unit,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The screen's first parameter keeps its default value.
        FinancialDocumentsDebugScreen(
            onDismiss = onDismiss
        )
    }
}
