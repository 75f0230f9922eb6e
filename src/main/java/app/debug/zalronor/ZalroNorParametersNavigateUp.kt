/*
 * Callable object that navigates up on the NavController it is given.
 */
package app.debug.zalronor

import androidx.navigation.NavController

public class ZalroNorParametersNavigateUp(
    private val receiver: NavController
) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
