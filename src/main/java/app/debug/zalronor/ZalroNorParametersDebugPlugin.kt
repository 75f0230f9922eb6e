/*
 * Adds the "zalroNorBookingParametersDebugScene" route showing BookingParametersRoute, and opens
 * it by navigating to that same string; the route differs from the object's name.
 */
package app.debug.zalronor

import androidx.navigation.compose.composable
import app.navigation3.BookingParametersRoute
import io.jallalio.neptune.R
import navigation.SceneDestination

public object ZalroNorParametersDebugPlugin : SceneDestination(
    R.string.zalroNorBookingParameters_symbol,
    R.string.zalroNorBookingParameters_subtitle,
    listOf(R.string.debug_owner_booking),
    { navGraphBuilder, controller ->
        navGraphBuilder.composable("zalroNorBookingParametersDebugScene") {
            // The route yields composable content, invoked with the destination's scope and
            // back-stack entry; back navigates up.
            BookingParametersRoute(onBack = ZalroNorParametersNavigateUp(controller))(this, it)
        }
    },
    { it.navigate("zalroNorBookingParametersDebugScene") }
)
