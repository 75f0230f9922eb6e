package app.injection.fragments

import app.logging.Logger2
import app.util.event.Event
import app.util.rx.Consumer
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.UiEvent
import io.jallalio.neptune.feature.authentication.scene.phonenumber.ContinueButtonIdleReducer

/** Handles the result of a phone number sign-in request and proceeds to verification. */
class PhoneSignInResultConsumer(private val viewModel: AuthenticationPhoneNumberViewModel) :
    Consumer<StartSignInResult> {

    /**
     * Success is logged at info level and every other result at error level, so each result is
     * logged once before the branch below handles it.
     */
    override fun accept(result: StartSignInResult) {
        val isSuccessful = (result is StartSignInResult.Success)

        if (isSuccessful) {
            Logger2.info("AuthFlow - Got start sign in result: $result")
        } else {
            Logger2.error("AuthFlow - Start sign in failed: $result")
        }

        if (isSuccessful) {
            // The button is reset to idle before the navigation event is posted.
            viewModel.updateViewState(ContinueButtonIdleReducer)
            viewModel.navigationEvents.value = Event(UiEvent.ProceedToVerification)
        } else if (result == StartSignInResult.Error.InvalidPhoneNumber) {
            // Invalid number and unsupported country leave the continue button Disabled; a missing
            // network, further down, leaves it Idle instead.
            viewModel.emitEvent(UiEvent.Error.GenericError, AuthenticationContinueButtonState.Disabled)
        } else if (result == StartSignInResult.Error.CountryNotSupported) {
            viewModel.emitEvent(UiEvent.Error.CountryNotSupportedError, AuthenticationContinueButtonState.Disabled)
        } else if (result == StartSignInResult.Error.LimitExceeded) {
            viewModel.emitErrorEvent(UiEvent.Error.LimitExceededError)
        } else if (result == StartSignInResult.Error.SignInInvalidParameter) {
            viewModel.emitErrorEvent(UiEvent.Error.GenericError)
        } else if (result == StartSignInResult.Error.UserDisabled) {
            viewModel.emitErrorEvent(UiEvent.Error.UserDisabledError)
        } else if (result == StartSignInResult.Error.NoNetwork) {
            viewModel.emitEvent(UiEvent.Error.NoNetworkError, AuthenticationContinueButtonState.Idle)
        } else if (result == StartSignInResult.Error.Unknown) {
            // Unknown results also get a warning, in addition to the error logged above.
            Logger2.warn("AuthFlow - Start sign in failed")
            viewModel.emitErrorEvent(UiEvent.Error.GenericError)
        }
    }
}
