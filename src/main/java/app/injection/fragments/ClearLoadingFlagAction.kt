/*
 * Resets the view model's prefillRequested flag when run, so the continue button can start another
 * sign-in.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.reactivex.rxjava3.functions.Action

internal class ClearLoadingFlagAction(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : Action {

    override fun run() {
        viewModel.prefillRequested.set(false)
    }
}
