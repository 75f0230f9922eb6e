/*
 * Handles an error thrown while resending the code: it logs the error and emits a generic error
 * navigation event with false.
 */
package app.auth.phoneverification

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.NavigationEvent
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import app.util.event.Event

class ResendCodeErrorHandler(private val viewModel: AuthenticationPhoneVerificationViewModel) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t == null) {
            Logger.error("AuthFlow - Error while resending verification code")
        } else {
            Logger.error(t, "AuthFlow - Error while resending verification code")
        }

        // Unlike the finalize-login error path, this leaves the view state as it is and passes
        // false rather than true.
        viewModel.navigationEvents.setValue(
            Event(
                NavigationEvent.ErrorNavigation.Generic(
                    false
                )
            )
        )
    }
}
