/*
 * Adapts a NavController into a no-argument function that navigates up one step.
 */
package app.debug.pedestrian

import androidx.navigation.NavController

class NavigateUpAction(private val receiver: NavController) : () -> Unit {

  override fun invoke() {
    receiver.navigateUp()
  }
}
