/*
 * Handles a failed login finalization. It logs the error, including the throwable when there is
 * one, returns the view state to idle and emits a generic error navigation event flagged true.
 */
package app.auth.phoneverification

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.NavigationEvent
import io.jallalio.neptune.feature.authentication.scene.phoneverification.SetIdleStateUpdate
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import app.util.event.Event

class FinalizeLoginErrorHandler(private val viewModel: AuthenticationPhoneVerificationViewModel) :
    Consumer<Throwable> {
    override fun accept(t: Throwable): Unit = with(viewModel) {
        if (t == null) {
            Logger.error("AuthFlow - Failed to finalize login")
        } else {
            Logger.error(t, "AuthFlow - Failed to finalize login")
        }
        updateViewStateLoaded(SetIdleStateUpdate)
        // Passes true where the resend path passes the result's signInWasCancelled flag.
        navigationEvents.setValue(Event(NavigationEvent.ErrorNavigation.Generic(true)))
    }
}
