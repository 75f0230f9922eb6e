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
    titleRes = R.string.fenneRioPlugin_symbol,
    contentDescriptionRes = R.string.fenneRioPlugin_name,
    ownerResources = listOf(R.string.debug_owner_paymentPassenger),
    registerNavDestination = { navController ->
      composable(route = "fenneRioScene") {
        PaymentDebugDestination(onNavigateUp = NavigateUpReference(navController))
      }
    },
    toScene = { navController ->
      navController.navigate("fenneRioScene")
    },
  )
