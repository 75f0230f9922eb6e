/*
 * Handles the result of sending the sign-up IP address. An Error result is only logged as a
 * warning. Every result then leads to the same navigation effect: the permission request when
 * shouldRequestPermissions returns true, otherwise the main app.
 */
package app.auth.name

import io.reactivex.rxjava3.functions.Consumer

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel
import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import logging.Logger

private class SignUpIpResultConsumer(
    private val viewModel: AuthenticationNameViewModel
) : Consumer<SendSignUpIpAddressResult> {

    override fun accept(result: SendSignUpIpAddressResult) {
        // Error is the only result type checked, and every other result skips straight to the
        // navigation below.
        if (result is SendSignUpIpAddressResult.Error) {
            Logger.warn("AuthFlow - Failed to send sign-up IP address")
            viewModel.effects.postValue(
                Event(
                    if (viewModel.shouldShowPermissionRequest.shouldRequestPermissions()) {
                        AuthenticationNameViewModel.ViewEffect.NavigateToPermissionRequest
                    } else {
                        AuthenticationNameViewModel.ViewEffect.NavigateToMainApp
                    }
                )
            )
            // Returning here keeps a second navigation Event from being posted for the same
            // result.
            return
        }

        viewModel.effects.postValue(
            Event(
                if (viewModel.shouldShowPermissionRequest.shouldRequestPermissions()) {
                    AuthenticationNameViewModel.ViewEffect.NavigateToPermissionRequest
                } else {
                    AuthenticationNameViewModel.ViewEffect.NavigateToMainApp
                }
            )
        )
    }
}
