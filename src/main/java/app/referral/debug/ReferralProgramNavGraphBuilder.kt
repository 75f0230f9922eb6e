/*
 * Adds the referral debug content under the "referralProgramDebugScene" route with a navigate-up
 * callback, and ReferralProgramRouteBuilder navigates to this same route string.
 */
package app.referral.debug

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.referral.referralDebugContent

internal object ReferralProgramNavGraphBuilder : (NavGraphBuilder, NavController) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        navGraphBuilder.composable(
            route = "referralProgramDebugScene",
            content = referralDebugContent(NavigateUpReference(navController))
        )
    }
}
