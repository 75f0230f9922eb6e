/*
 * Logs the start-sign-in result, then turns it into view model updates. On success it resets the
 * continue button to idle and posts a one-shot ProceedToVerification navigation event. Each listed
 * error case becomes a matching error event.
 */
package app.injection.fragments

import logging.Logger
import app.util.event.Event
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.NavigationEvent as UiEvent
import io.jallalio.neptune.feature.authentication.scene.phonenumber.ContinueButtonIdleReducer

/** Handles the result of a phone number sign-in request and proceeds to verification. */
class PhoneSignInResultConsumer(private val viewModel: AuthenticationPhoneNumberViewModel) :
    Consumer<StartSignInResult> {

    override fun accept(result: StartSignInResult) {
        // Only Success counts; every other result is logged as an error and then matched against
        // the Error cases below.
        val isSuccessful = (result is StartSignInResult.Success)

        if (isSuccessful) {
            Logger.info("AuthFlow - Got start sign in result: $result")
        } else {
            Logger.error("AuthFlow - Start sign in failed: $result")
        }

        if (isSuccessful) {
            viewModel.updateViewState(ContinueButtonIdleReducer)
            // The button state is reset before the navigation event is posted.
            viewModel.navigationEvents.value = Event(UiEvent.ProceedToVerification)
        } else if (result == StartSignInResult.Error.InvalidPhoneNumber) {
            // emitEvent pairs the error with a button state: an invalid number or unsupported
            // country sets the continue button to Disabled, while NoNetwork sets it to Idle.
            viewModel.emitEvent(UiEvent.ErrorEvent.Generic, AuthenticationContinueButtonState.Disabled)
        } else if (result == StartSignInResult.Error.CountryNotSupported) {
            viewModel.emitEvent(UiEvent.ErrorEvent.CountryNotSupported, AuthenticationContinueButtonState.Disabled)
        } else if (result == StartSignInResult.Error.LimitExceeded) {
            // LimitExceeded, SignInInvalidParameter and UserDisabled go through emitErrorEvent,
            // which sets no button state.
            viewModel.emitErrorEvent(UiEvent.ErrorEvent.LimitExceeded)
        } else if (result == StartSignInResult.Error.SignInInvalidParameter) {
            viewModel.emitErrorEvent(UiEvent.ErrorEvent.Generic)
        } else if (result == StartSignInResult.Error.UserDisabled) {
            viewModel.emitErrorEvent(UiEvent.ErrorEvent.UserDisabled)
        } else if (result == StartSignInResult.Error.NoNetwork) {
            viewModel.emitEvent(UiEvent.ErrorEvent.NoNetwork, AuthenticationContinueButtonState.Idle)
        } else if (result == StartSignInResult.Error.Unknown) {
            // Unknown gets an extra warning log before falling back to Generic. A result that
            // matches none of these cases emits no event at all.
            Logger.warn("AuthFlow - Start sign in failed")
            viewModel.emitErrorEvent(UiEvent.ErrorEvent.Generic)
        }
    }
}
