/*
 * Handles the result of calculating the authentication state after the code is verified. A
 * successful result is first mapped to a navigation destination. An active user then has sign-in
 * finalized by loading the profile state asynchronously. A user who has started authentication
 * gets a success popup, a verified view state and direct navigation. Any other state is logged as
 * illegal and sent to a generic error. A non-success result goes to onCalculateAuthStateError.
 */
package app.auth.phoneverification

import io.jallalio.neptune.R
import app.action2.Action2
import app.result2.MessageResult
import io.jallalio.neptune.contract.auth.model.AuthenticationState
import io.jallalio.neptune.contract.auth.model.CalculateAuthenticationStateUseCaseResult
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.NavigationEvent
import io.jallalio.neptune.feature.authentication.scene.phoneverification.SetIdleStateUpdate
import io.jallalio.neptune.feature.authentication.scene.phoneverification.SetVerifiedStateUpdate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.util.event.Event
import app.money.addTo

class SignInStateHandler(private val viewModel: AuthenticationPhoneVerificationViewModel) :
    Consumer<CalculateAuthenticationStateUseCaseResult> {
    override fun accept(result: CalculateAuthenticationStateUseCaseResult): Unit = with(viewModel) {
        if (result is CalculateAuthenticationStateUseCaseResult.Success) {
            Logger.info("AuthFlow - Sign in succeeded with authenticationState: ${result.authenticationState}")
            val authState = result.authenticationState
            // The destination is computed once, before branching, and is used by both the
            // active-user path and the started-user path.
            val navigationDestination = transformAuthenticationStateToDestination.transform(authState, null)

            if (authState == AuthenticationState.ActiveUser) {
                analyticsHelper.trackEvent(Action2.ActionSignedIn)
                // The profile state loads on the io scheduler and is handled on the main thread. A
                // failing cast in the map surfaces as an error and reaches
                // FinalizeLoginErrorHandler. The subscription is kept in disposables.
                finalizeSignIn.profileState().map { it as auth.flow.ProfileStateLoader.ProfileState }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LoginFinalizeConsumer(
                            this,
                            navigationDestination
                        ), FinalizeLoginErrorHandler(this)
                    )
                    .addTo(disposables)
            } else {
                when (authState) {
                    is AuthenticationState.StartedAuthUser -> {
                        analyticsHelper.trackEvent(Action2.ActionSignedIn)

                        popupRepository.showPopup(
                            MessageResult.Success(
                                titleRes = R.string.authVerifyPhoneNumber_success_title,
                                descriptionRes = R.string.authVerifyPhoneNumber_success_description
                            )
                        )

                        // The view state switches to verified before the proceed event is emitted.
                        updateViewStateLoaded(SetVerifiedStateUpdate)
                        navigationEvents.setValue(Event(NavigationEvent.ProceedNavigation(navigationDestination)))
                    }

                    else -> {
                        Logger.warn("AuthFlow - Illegal state: Phone verification was successful but invalid authState: $authState")
                        // Resets to idle and emits Generic(true), which is the same outcome as a
                        // failed login finalization.
                        updateViewStateLoaded(SetIdleStateUpdate)
                        navigationEvents.setValue(Event(NavigationEvent.ErrorNavigation.Generic(true)))
                    }
                }
            }
        } else {
            onCalculateAuthStateError(null)
        }
    }
}
