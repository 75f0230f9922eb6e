/*
 * Registers a Google Pay debug scene: one lambda adds the "googlePayDebugScene" route showing
 * GooglePayDebugScreen, the other opens it by navigating to that route.
 */
package app.debug.googlepay

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.googlepay.debug.ui.GooglePayDebugScreen
import navigation.SceneDestination

public object GooglePayDebugPlugin : SceneDestination(
    R.string.googlePayDebugPlugin_symbol,
    R.string.googlePayDebugPlugin_name,
    listOf(R.string.debug_owner_paymentPassenger),
    { navGraphBuilder, controller ->
        navGraphBuilder.composable("googlePayDebugScene") {
            // Going back navigates up on the controller that built this graph.
            GooglePayDebugScreen(onNavigateUp = NavigateUpReference(controller))
        }
    },
    { it.navigate("googlePayDebugScene") }
)
