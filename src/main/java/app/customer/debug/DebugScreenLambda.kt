/*
 * Composable destination content that shows CustomerDebugScreen and routes its up navigation to
 * the onBack callback given at construction.
 */
package app.customer.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.customer.debug.ui.CustomerDebugScreen

class DebugScreenLambda(private val onBack: () -> Unit) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
  ) {
    CustomerDebugScreen(onNavigateUp = onBack)
  }
}
