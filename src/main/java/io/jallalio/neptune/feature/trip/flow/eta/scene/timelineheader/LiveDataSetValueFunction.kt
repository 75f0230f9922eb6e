/*
 * Assigns the header view state directly; the body has no suspension point and runs synchronously.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import androidx.lifecycle.MutableLiveData

internal suspend fun MutableLiveData<TripTimelineHeaderForActiveTripViewModel.ViewState>.setViewState(
    viewState: TripTimelineHeaderForActiveTripViewModel.ViewState,
) {
    value = viewState
}
