/*
 * Logs the failure under the AuthFlow tag and reports it to the phone number view model.
 */
package app.injection.fragments

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.NavigationEvent as UiEvent

/** Handles an error thrown by the phone number sign-in request. */
class PhoneSignInErrorConsumer(private val viewModel: AuthenticationPhoneNumberViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (t == null) Logger.warn("AuthFlow - Start sign in failed") else Logger.error(t, "AuthFlow - Start sign in failed")
        // Every error maps to the same Generic event, whatever its type; emitErrorEvent takes no
        // continue-button state.
        viewModel.emitErrorEvent(UiEvent.ErrorEvent.Generic)
    }
}
