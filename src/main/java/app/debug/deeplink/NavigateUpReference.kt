/*
 * Turns a NavController into a plain callback whose invocation navigates up.
 */
package app.debug.deeplink

import androidx.navigation.NavController

class NavigateUpReference(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
