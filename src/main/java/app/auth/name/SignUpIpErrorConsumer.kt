/*
 * Error handler for sending the sign-up IP address. It logs the failure and then still moves the
 * user on. It posts a navigation effect to the permission request when shouldRequestPermissions
 * returns true, and to the main app otherwise, so this failure never stops the flow.
 */
package app.auth.name

import io.reactivex.rxjava3.functions.Consumer

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel
import logging.Logger

private class SignUpIpErrorConsumer(
    private val viewModel: AuthenticationNameViewModel
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (throwable == null) {
            Logger.warn("AuthFlow - Failed to send sign-up IP address")
        } else {
            Logger.error(throwable, "AuthFlow - Failed to send sign-up IP address")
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
