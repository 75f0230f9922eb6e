/*
 * Builds a composable navigation-destination lambda that renders ZenvoMexDebugScreen and routes
 * its navigate-up callback to onBack.
 */
package app.payment.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugScreen

fun zenvoMexDebugContent(
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ZenvoMexDebugScreen(onNavigateUp = onBack)
}
