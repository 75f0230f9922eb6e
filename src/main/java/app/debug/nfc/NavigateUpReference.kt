/*
 * Callback that moves the held NavController up one destination each time it is invoked.
 */
package app.debug.nfc

import androidx.navigation.NavController

class NavigateUpReference(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
