package app.fenneRio

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import navigation.SceneDestination
import ui.debug.PaymentDebugDestination

/**
 * The same route string is both registered and navigated to, so changing only one of them breaks
 * opening this scene.
 */
object FenneRioPlugin :
  SceneDestination(
    R.string.fenneRioPlugin_symbol,
    R.string.fenneRioPlugin_name,
    listOf(R.string.debug_owner_paymentPassenger),
    { navGraphBuilder, navController ->
      navGraphBuilder.composable(route = "fenneRioScene") {
        PaymentDebugDestination(onNavigateUp = NavigateUpReference(navController))
      }
    },
    { navController ->
      navController.navigate("fenneRioScene")
    },
  )
