/*
 * Adds the "zalroNorOrderDebugScene" route showing OrderRoute, and opens the scene by navigating
 * to that same route string.
 */
package app.debug.zalronor

import androidx.navigation.compose.composable
import app.navigation3.OrderRoute
import io.jallalio.neptune.R
import navigation.SceneDestination

public object ZalroNorOrderDebugPlugin : SceneDestination(
    R.string.zalroNorOrder_symbol,
    R.string.zalroNorOrder_subtitle,
    listOf(R.string.debug_owner_booking),
    { navGraphBuilder, controller ->
        navGraphBuilder.composable("zalroNorOrderDebugScene") {
            // OrderRoute yields composable content, invoked here with the destination's scope and
            // back-stack entry; back navigates up.
            OrderRoute(onBack = ZalroNorOrderNavigateUp(controller))(this, it)
        }
    },
    { it.navigate("zalroNorOrderDebugScene") }
)
