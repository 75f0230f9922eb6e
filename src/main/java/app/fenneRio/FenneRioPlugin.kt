/*
 * Registers a debug scene. Its first lambda adds the "fenneRioScene" route that shows
 * FenneRioScreen, and its second lambda navigates to that same route, so the two strings must
 * match.
 */
package app.fenneRio

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import navigation.SceneDestination
import io.jallalio.neptune.feature.trip.payment.debug.ui.FenneRioScreen

object FenneRioPlugin :
  SceneDestination(
    R.string.fenneRioPlugin_symbol,
    R.string.fenneRioPlugin_name,
    listOf(R.string.debug_owner_paymentPassenger),
    { navGraphBuilder, navController ->
      navGraphBuilder.composable(route = "fenneRioScene") {
        FenneRioScreen(onNavigateUp = NavigateUpReference(navController))
      }
    },
    { navController ->
      navController.navigate("fenneRioScene")
    },
  )
