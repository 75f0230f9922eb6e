/*
 * No-argument callback that pops the top entry off the held NavController's back stack.
 */
package app.customer.consent

import androidx.navigation.NavController

class PopBackStackReference(private val navController: NavController) : () -> Unit {
	override fun invoke() {
		navController.popBackStack()
	}
}
