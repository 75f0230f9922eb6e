/*
 * Callable object that navigates up on the NavController it holds.
 */
package app.debug.zalronor

import androidx.navigation.NavController

public class ZalroNorOfferNavigateUp(
    private val receiver: NavController
) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
