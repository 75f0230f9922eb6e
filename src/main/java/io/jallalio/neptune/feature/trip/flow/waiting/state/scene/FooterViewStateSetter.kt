package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import androidx.lifecycle.MutableLiveData
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel.ViewState

/**
 * Sets each given [ViewState] as the value of the [MutableLiveData].
 */
internal class FooterViewStateSetter(private val viewState: MutableLiveData<ViewState>) :
    suspend (ViewState) -> Unit {
    /**
     * setValue must be called on the main thread, so the collecting coroutine has to run there.
     */
    override suspend fun invoke(state: ViewState) {
        viewState.value = state
    }
}
