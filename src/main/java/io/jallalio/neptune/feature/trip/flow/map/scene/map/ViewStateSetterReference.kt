/*
 * Wraps a MutableLiveData and sets each given view state as its value, which LiveData only allows
 * on the main thread.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.lifecycle.MutableLiveData

internal class ViewStateSetterReference(
    private val receiver: MutableLiveData<TripMapViewModel.ViewState>
) {

    suspend operator fun invoke(state: TripMapViewModel.ViewState) {
        receiver.value = state
    }
}
