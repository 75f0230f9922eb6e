/*
 * Submits the entered names for the name step of login. It marks the button InProgress, sends the
 * trimmed names to loginFlowRepository, logs the outcome, then branches on the result. A Done
 * success continues the flow, a DoneWithCustomerUpdate success first refreshes the token, and an
 * error shows a message. It is a suspend function, so it runs inside a coroutine.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult

import app.auth.name.RefreshTokenResultConsumer
import logging.Logger
import app.money.addTo
import app.util.event.Event

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

suspend fun AuthenticationNameViewModel.submitName(
    firstName: String,
    lastName: String,
) {
    // Set before the repository call so the button shows loading, and neither it nor the keyboard
    // Done action, which both require Idle, can submit again meanwhile.
    update {
        it.copy(continueButtonState = AuthenticationContinueButtonState.InProgress)
    }

    // Names are trimmed here, so " Ann " is sent as "Ann".
    val result = loginFlowRepository.loginWithPassword(
        firstName.trim(),
        lastName.trim(),
    )

    if (result is LoginFlowResult.Success) {
        Logger.i("AuthFlow - Got submit name result. Action: ${result.action}")
    } else {
        Logger.e("AuthFlow - Submitting name failed: $result")
    }

    when (result) {
        is LoginFlowResult.Success -> when (result.action) {
            // The refresh runs on the IO scheduler and delivers on the main thread, to
            // RefreshTokenResultConsumer on success or onRefreshTokenFailed on error; the
            // subscription is kept in disposables.
            LoginAction.DoneWithCustomerUpdate ->
                refreshTokenUseCase.signInWithRefresh()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RefreshTokenResultConsumer(this),
                        { refreshTokenFailed -> onRefreshTokenFailed(refreshTokenFailed) }
                    )
                    .addTo(disposables)

            LoginAction.Done ->
                onContinueClicked()

            else -> {
                // Any other login action is not expected at this step and is reported as a generic
                // error.
                showError(AuthenticationNameViewModel.ViewEffect.ErrorMessage.Generic)
                Logger.e("AuthFlow - Illegal login action in name scene: ${result.action}")
            }
        }

        // Listed before the general Error branch because when takes the first match; NameFormat
        // gets its own InvalidName message and a Disabled button instead of the generic error.
        LoginFlowResult.Error.NameFormat -> {
            finalizing.set(false)
            update(
                ContinueButtonStateUpdate(continueButtonState = AuthenticationContinueButtonState.Disabled)
            )
            effects.postValue(Event(AuthenticationNameViewModel.ViewEffect.ErrorMessage.InvalidName))
        }

        is LoginFlowResult.Error -> {
            Logger.e("AuthFlow - Error while submitting name: $result")
            showError(AuthenticationNameViewModel.ViewEffect.ErrorMessage.Generic)
        }
    }
}
