/*
 * Adds the "zalroNorMiscDebugScene" route showing MiscRoute, and opens the scene by navigating to
 * that same route string.
 */
package app.debug.zalronor

import androidx.navigation.compose.composable
import app.navigation3.MiscRoute
import io.jallalio.neptune.R
import navigation.SceneDestination

public object ZalroNorMiscDebugPlugin : SceneDestination(
    R.string.zalroNorMiscellaneous_symbol,
    R.string.zalroNorMiscellaneous_subtitle,
    listOf(R.string.debug_owner_booking),
    { navGraphBuilder, controller ->
        navGraphBuilder.composable("zalroNorMiscDebugScene") {
            // MiscRoute yields composable content, invoked here with the destination's scope and
            // back-stack entry; back navigates up.
            MiscRoute(onBack = ZalroNorMiscNavigateUp(controller))(this, it)
        }
    },
    { it.navigate("zalroNorMiscDebugScene") }
)
