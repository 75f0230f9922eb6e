/*
 * Wraps a NavController as a no-argument callback that navigates up when invoked.
 */
package navigation.designdebug

import androidx.navigation.NavController

internal class NavigateUpAdapter(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
