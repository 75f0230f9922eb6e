/*
 * Wraps a NavController as a plain callback that navigates up.
 */
package belterix.debug

import androidx.navigation.NavController

class NavigateUpReference(private val receiver: NavController) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
