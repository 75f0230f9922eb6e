/*
 * Turns the profile state that follows a login into view state, a popup and a navigation event on
 * the view model. NoProfile marks the view as a profile failure and sends
 * CannotLoadCustomerProfile. ProfileSuccess shows a success popup, applies LoginSuccessStateUpdate
 * and proceeds to destination. Any other state is only logged and changes nothing.
 */
package app.auth.phoneverification

import io.reactivex.rxjava3.functions.Consumer

import app.util.event.Event
import logging.Logger
import app.onboarding.flow.FlowState
import app.result2.MessageResult
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.ProfileFailureStateUpdate
import io.jallalio.neptune.feature.authentication.scene.phoneverification.LoginSuccessStateUpdate

class LoginFinalizeConsumer(
    private val viewModel: AuthenticationPhoneVerificationViewModel,
    private val destination: FlowState
) : Consumer<auth.flow.ProfileStateLoader.ProfileState> {

    override fun accept(loginFinalizeResult: auth.flow.ProfileStateLoader.ProfileState) {
        Logger.debug("AuthFlow - Got finalize login result: $loginFinalizeResult, destination: $destination")
        if (loginFinalizeResult is auth.flow.ProfileStateLoader.ProfileState.ProfileFailure.NoProfile) {
            Logger.error("AuthFlow - Failed to load customer profile")
            viewModel.updateViewStateLoaded(ProfileFailureStateUpdate)
            viewModel.navigationEvents.setValue(
                Event(AuthenticationPhoneVerificationViewModel.NavigationEvent.ErrorNavigation.CannotLoadCustomerProfile())
            )
        } else if (loginFinalizeResult is auth.flow.ProfileStateLoader.ProfileState.ProfileSuccess) {
            val successPopup = MessageResult.Success(
                R.string.authVerifyPhoneNumber_success_title,
                R.string.authVerifyPhoneNumber_success_description
            )
            // In the success branch the popup is shown first, then the view state is set, and only
            // then is the navigation event emitted. The failure branch likewise updates view state
            // before it emits navigation.
            viewModel.popupRepository.showPopup(successPopup)
            viewModel.updateViewStateLoaded(LoginSuccessStateUpdate)
            viewModel.navigationEvents.setValue(
                Event(AuthenticationPhoneVerificationViewModel.NavigationEvent.ProceedNavigation(destination))
            )
        }
    }
}
