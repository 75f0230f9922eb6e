/*
 * Registers the customer feature allowlist debug scene as a SceneDestination. The first lambda
 * binds the route to a composable in the navigation graph, and the second navigates to that same
 * route, so the two route strings must stay identical.
 */
package app.debug.customerfeatures

import androidx.navigation.compose.composable
import app.ui.nav.AllowlistDebugComposable
import belterix.debug.NavigateUpReference
import io.jallalio.neptune.R
import navigation.SceneDestination

object CustomerFeatureAllowlistDebugPlugin : SceneDestination(
    R.string.customerFeatureAllowlistDebugPlugin_symbol,
    R.string.customerFeatureAllowlistDebugPlugin_name,
    listOf(R.string.debug_owner_mobilePlatform),
    { graphBuilder, navController ->
      graphBuilder.composable(route = "customerFeatureAllowlistDebugScene") {
          // The factory is built with a back callback, then invoked with the route's scope and
          // back stack entry.
          AllowlistDebugComposable(
              onBack = NavigateUpReference(navController)
          )(this, it)
      }
    },
    { it.navigate("customerFeatureAllowlistDebugScene") }
)
