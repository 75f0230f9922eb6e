package app.debug.customerfeatures

import androidx.navigation.compose.composable
import app.ui.nav.AllowlistDebugComposable
import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * The route string in graphBuilder must match the one in nav exactly, or navigating to this debug
 * scene fails.
 */
object CustomerFeatureAllowlistDebugPlugin : SceneDestination(
    symbolRes = R.string.customerFeatureAllowlistDebugPlugin_symbol,
    titleRes = R.string.customerFeatureAllowlistDebugPlugin_name,
    ownersRes = listOf(R.string.debug_owner_mobilePlatform),
    graphBuilder = { graphBuilder, navController ->
      graphBuilder.composable(
          route = "customerFeatureAllowlistDebugScene",
          content = AllowlistDebugComposable(
              onNavigateUp = NavigateUpReference(navController)
          )
      )
    },
    nav = { it.navigate("customerFeatureAllowlistDebugScene") }
)
