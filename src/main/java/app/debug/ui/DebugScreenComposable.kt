package app.debug.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugScreen

/**
 * Navigation destination content, invoked with the destination's scope and entry; both arguments
 * are ignored.
 */
class DebugScreenComposable(
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The screen's first parameter keeps its default value.
        FinancialDocumentsDebugScreen(
            onNavigateUp = onDismiss
        )
    }
}
