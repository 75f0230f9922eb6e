/*
 * Wraps a MutableLiveData as a suspend function that publishes each view state it receives as the
 * live data's current value.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad

import androidx.lifecycle.MutableLiveData

internal class ViewStateSetter(
    private val receiver: MutableLiveData<ZenvoMexAdViewModel.ViewState>
) : suspend (ZenvoMexAdViewModel.ViewState) -> Unit {
    override suspend fun invoke(viewState: ZenvoMexAdViewModel.ViewState) {
        receiver.value = viewState
    }
}
