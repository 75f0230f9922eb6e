/*
 * Wraps navigateUp on the given controller as a plain no-argument function.
 */
package app.fenneRio

import androidx.navigation.NavController

internal class NavigateUpReference internal constructor (private val navController: NavController) :
  () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
