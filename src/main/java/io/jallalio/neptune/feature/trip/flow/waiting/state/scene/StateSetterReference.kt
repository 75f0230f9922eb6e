/*
 * Assigns the pick-up state to the LiveData directly, which LiveData allows only on the main
 * thread.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import androidx.lifecycle.MutableLiveData
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel.PickUpViewState

internal suspend fun MutableLiveData<PickUpViewState>.setState(value: PickUpViewState?) {
    this.value = value
}
