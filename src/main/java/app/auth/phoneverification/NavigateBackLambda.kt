package app.auth.phoneverification

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment

class NavigateBackLambda(
    private val fragment: AuthenticationPhoneVerificationFragment
) : () -> Unit {
    /**
     * Always acts on the fragment captured at construction.
     */
    override fun invoke() {
        v4.b_2.a(this.fragment).t()
    }
}
