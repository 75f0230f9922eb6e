/*
 * When invoked as a plain function, pops the back stack of the NavController that owns the given
 * email verification fragment.
 */
package injection

import androidx.navigation.fragment.NavHostFragment

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationFragment

internal class NavigateBackAction(
    val fragment: AuthenticationEmailVerificationFragment
) : () -> Unit {

    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
