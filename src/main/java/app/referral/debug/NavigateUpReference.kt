/*
 * Function object that navigates up once in the given controller when invoked.
 */
package app.referral.debug

import androidx.navigation.NavController

internal class NavigateUpReference(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
