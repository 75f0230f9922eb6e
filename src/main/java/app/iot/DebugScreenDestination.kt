/*
 * Wraps the marketing debug screen as a callable navigation destination; the animation scope and
 * back-stack entry passed in are unused.
 */
package app.iot

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.core.marketing.debug.ui.MarketingDebugScreen

internal class DebugScreenDestination(
  private val onBack: () -> Unit
) {
  @Composable
  operator fun invoke (
      controller: AnimatedContentScope,
      it: NavBackStackEntry
  ) {

    MarketingDebugScreen(onNavigateUp = onBack)
  }
}
