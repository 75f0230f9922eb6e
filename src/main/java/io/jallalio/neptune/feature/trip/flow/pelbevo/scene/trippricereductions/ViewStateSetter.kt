/*
 * Writes a view state straight into the wrapped LiveData; because it assigns value, it must run on
 * the main thread.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions

import androidx.lifecycle.MutableLiveData

internal class ViewStateSetter(
    private val liveData: MutableLiveData<TripPriceReductionsViewModel.ViewState>
) {

    suspend operator fun invoke(viewState: TripPriceReductionsViewModel.ViewState) {
        liveData.value = viewState
    }
}
