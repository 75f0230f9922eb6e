/*
 * Writes each emitted view state into the LiveData, on the viewModelScope main dispatcher, as
 * setting value requires.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import androidx.lifecycle.MutableLiveData

class SetValueFunction(
    private val viewState: MutableLiveData<AddCouponViewModel.ViewState>,
) : suspend (AddCouponViewModel.ViewState) -> Unit {
    override suspend fun invoke(it: AddCouponViewModel.ViewState) {
        viewState.value = it
    }

}
