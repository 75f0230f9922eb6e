/*
 * Treats every force-update state the same way: it ignores the argument and posts ShowRetryDialog.
 */
package io.jallalio.neptune.scene

import forceupdatemodel.ForceUpdateState
import app.util.event.Event

internal class SplashRetryCollector(private val viewModel: SplashViewModel) {
    suspend fun handle(state: ForceUpdateState) {
        viewModel.navigationEvents.postValue(Event(SplashViewModel.SplashAction.ShowRetryDialog))
    }
}
