/*
 * Turns a resend result into a log entry and a one-off navigation event. Success emits
 * ResendCodeSuccess and restarts the resend cooldown. Each known error kind maps to its own
 * ErrorNavigation event, which carries the result's signInWasCancelled flag.
 */
package app.auth.phoneverification

import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.NavigationEvent
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import app.util.event.Event

class ResendCodeResultHandler(private val viewModel: AuthenticationPhoneVerificationViewModel) :
    Consumer<ResendVerificationCodeResult> {
    override fun accept(result: ResendVerificationCodeResult) {
        if (result is ResendVerificationCodeResult.Success) {
            Logger.info("AuthFlow - Got resend phone verification result: $result")
        } else {
            Logger.warn("AuthFlow - Resending phone verification code failed: $result")
        }

        val isSuccess = result == ResendVerificationCodeResult.Success

        val navigationEvents = viewModel.navigationEvents
        if (isSuccess) {
            navigationEvents.setValue(Event(NavigationEvent.ResendCodeNavigation.ResendCodeSuccess))
            // The cooldown restarts only after a successful resend; a failure leaves the current
            // cooldown untouched.
            viewModel.startResendCooldown()
        } else {
            // The specific error kinds are checked before the general Error branch. That branch
            // must stay last, because an is-check on it also matches its subtypes. A result that
            // matches none of the branches emits no event.
            when (result) {
                is ResendVerificationCodeResult.Error.CodesEnteredLimitExceeded -> {
                    navigationEvents.setValue(
                        Event(
                            NavigationEvent.ErrorNavigation.LimitExceeded(
                                result.signInWasCancelled
                            )
                        )
                    )
                }

                is ResendVerificationCodeResult.Error.TestUser -> {
                    navigationEvents.setValue(
                        Event(
                            NavigationEvent.ErrorNavigation.TestUser(
                                result.signInWasCancelled
                            )
                        )
                    )
                }

                is ResendVerificationCodeResult.Error.NoNetwork -> {
                    navigationEvents.setValue(Event(NavigationEvent.ErrorNavigation.NoNetwork(result.signInWasCancelled)))
                }

                is ResendVerificationCodeResult.Error -> {
                    // Any other Error falls back to Generic with the same cancelled flag.
                    navigationEvents.setValue(
                        Event(
                            NavigationEvent.ErrorNavigation.Generic(
                                result.signInWasCancelled
                            )
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
