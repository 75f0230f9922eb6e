/*
 * Registers the deep link debug scene as a SceneDestination. The graph lambda binds
 * "deepLinkDebugScene" to the composable, and the navigate lambda opens that same route.
 * Dismissing the scene navigates up through this package's NavigateUpReference.
 */
package app.debug.deeplink

import androidx.navigation.compose.composable
import app.navigation.deeplink.DeepLinkDebugComposable
import io.jallalio.neptune.R
import navigation.SceneDestination

object DeepLinkDebugPlugin : SceneDestination(
    R.string.deepLinkDebugPlugin_symbol,
    R.string.deepLinkDebugPlugin_name,
    listOf(R.string.debug_owner_pasAndroidChapter),
    { graphBuilder, navController ->
      graphBuilder.composable(
          route = "deepLinkDebugScene",
          content = DeepLinkDebugComposable(
              onDismiss = NavigateUpReference(navController)
          )
      )
    },
    { it.navigate("deepLinkDebugScene") }
)
