/*
 * Applies splash actions to the fragment as a plain function object. ShowRetryDialog shows the
 * retry dialog under the tag RETRY_DIALOG using RetryDialogProvider. NavigateTo marks mediaHelper
 * busy before navigating.
 */
package io.jallalio.neptune.scene

import app.animation.showDialogIfMissing
import app.splash.RetryDialogProvider

internal class SplashStateObserver(private val fragment: SplashFragment) :
    (SplashViewModel.SplashAction) -> Unit {
    override fun invoke(action: SplashViewModel.SplashAction) {
        when (action) {
            is SplashViewModel.SplashAction.ShowRetryDialog -> fragment.showDialogIfMissing(
                "RETRY_DIALOG",
                RetryDialogProvider
            )
            is SplashViewModel.SplashAction.NavigateTo -> {
                fragment.mediaHelper.markBusy()
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the action arrives.
                fragment.deviceHelper.navigate(fragment.requireActivity(), action.authenticationDestination)
            }
        }
    }
}
