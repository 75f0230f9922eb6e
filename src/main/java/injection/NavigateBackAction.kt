package injection

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationFragment
import v4.b_2

class NavigateBackAction(
    val fragment: AuthenticationEmailVerificationFragment
) : () -> Unit {

    override fun invoke() {
        // The navigation target is looked up from the fragment on each invoke.
        b_2.a(fragment).t()
    }
}
