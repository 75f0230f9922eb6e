/*
 * Defines the referral program debug destination from symbol, name and owner strings plus its
 * graph and route builders.
 */
package app.referral.debug

import io.jallalio.neptune.R
import navigation.SceneDestination

internal object ReferralProgramDebugPlugin : SceneDestination(
    R.string.referralProgramDebugPlugin_symbol,
    R.string.referralProgramDebugPlugin_name,
    listOf(R.string.debug_owner_customerGrowth),
    ReferralProgramNavGraphBuilder,
    ReferralProgramRouteBuilder
)
