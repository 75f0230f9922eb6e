/*
 * Builds navigation destination content that shows FenneRioScreen and routes its up navigation to
 * the supplied back callback.
 */
package ui.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.trip.payment.debug.ui.FenneRioScreen

internal fun paymentDebugDestination(
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FenneRioScreen(onNavigateUp = onBack)
}
