/*
 * Navigates the controller to the route that ReferralProgramNavGraphBuilder adds.
 */
package app.referral.debug

import androidx.navigation.NavController

internal object ReferralProgramRouteBuilder : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        navController.navigate(route = "referralProgramDebugScene")
    }
}
