package app.referral.debug

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * The route builder navigates to the same route string that the graph builder registers.
 */
internal object ReferralProgramDebugPlugin : SceneDestination(
    symbol = R.string.referralProgramDebugPlugin_symbol,
    name = R.string.referralProgramDebugPlugin_name,
    owners = listOf(R.string.debug_owner_customerGrowth),
    buildNavGraph = ReferralProgramNavGraphBuilder,
    buildNavRoute = ReferralProgramRouteBuilder
)
