/*
 * Back action for the name fragment: it moves up one destination in the fragment's NavController
 * through navigateUp.
 */
package app.auth.name

import androidx.navigation.fragment.findNavController
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment

private class NavigateBackAction(
    private val fragment: AuthenticationNameFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
