/*
 * Adds the "zalroNorOfferDebugScene" route showing OfferRoute, and opens the scene by navigating
 * to that same route string.
 */
package app.debug.zalronor

import androidx.navigation.compose.composable
import app.navigation3.OfferRoute
import io.jallalio.neptune.R
import navigation.SceneDestination

public object ZalroNorOfferDebugPlugin : SceneDestination(
    R.string.zalroNorOffer_symbol,
    R.string.zalroNorOffer_subtitle,
    listOf(R.string.debug_owner_booking),
    { navGraphBuilder, controller ->
        navGraphBuilder.composable("zalroNorOfferDebugScene") {
            // OfferRoute yields composable content, invoked here with the destination's scope and
            // back-stack entry; back navigates up.
            OfferRoute(onBack = ZalroNorOfferNavigateUp(controller))(this, it)
        }
    },
    { it.navigate("zalroNorOfferDebugScene") }
)
