/*
 * Pops the back stack of the navigation controller that owns the given fragment, and ignores the
 * Boolean result of popBackStack.
 */
package app.auth.phoneverification

import androidx.navigation.fragment.NavHostFragment

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment

class NavigateBackLambda(
    private val fragment: AuthenticationPhoneVerificationFragment
) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(this.fragment).popBackStack()
    }
}
