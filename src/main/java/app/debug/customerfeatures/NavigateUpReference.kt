/*
 * Adapts a NavController into a no-argument callback that navigates up.
 */
package app.debug.customerfeatures

import androidx.navigation.NavController

class NavigateUpReference(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
