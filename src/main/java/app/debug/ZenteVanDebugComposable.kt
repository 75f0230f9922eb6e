package app.debug

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.trip.flow.core.debug.ui.ZenteVanDebugRoute
import util.resources.m_2
import compose.helpers.t_2

/**
 * The lambda ignores its receiver and argument and passes only onDismiss on to the route.
 */
fun zenteVanDebugComposable(
    onDismiss: () -> Unit,
): @Composable t_2.(m_2) -> Unit = {
    ZenteVanDebugRoute(
        onDismiss = onDismiss
    )
}
