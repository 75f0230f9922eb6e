/*
 * Handles a failed sign-out by logging the error and posting a one-shot RestartApp effect through
 * the view model's effects.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import logging.Logger
import app.util.event.Event

import io.reactivex.rxjava3.functions.Consumer

class SignOutErrorHandler(
    private val viewModel: AuthenticationNameViewModel,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.e(throwable, "AuthFLow - Failed to sign out")
        viewModel.effects.postValue(Event(AuthenticationNameViewModel.ViewEffect.RestartApp))
    }
}
