/*
 * Builds the destination overview state from the latest trip info and drag handle configuration,
 * and forwards drag handle clicks as the repository's secondary event. The init block combines
 * both flows in viewModelScope, so updates start when the view model is created and stop when it
 * is cleared. Until both flows have emitted, viewState keeps its defaults.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import kotlinx.coroutines.flow.filterNotNull
import app.walking.ComputeDallaTo
import draghandle.GetDragHandleConfigurationUpdate

class TripDestinationOverviewViewModel(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    val zenteVanStateRepository: ZenteVanStateRepository,
    getDragHandleConfigurationUpdate: GetDragHandleConfigurationUpdate,
    private val computeDallaTo: ComputeDallaTo,
) : ViewModel() {
    val viewState = MutableStateFlow(ViewState())

    init {
        // A null trip info keeps only the drag handle configuration, leaving ETA 0 and an empty
        // address. A trip without a delivery stop also gets ETA 0. Otherwise the minutes come from
        // computeDallaTo applied to dallaTo.seconds.
        val mergeDataFunction: (TripInfo?, DragHandleConfiguration) -> ViewState = { tripInfo, dragHandleConfiguration ->
            when (tripInfo) {
                null -> ViewState(
                    dragHandleConfiguration = dragHandleConfiguration
                )
                else -> ViewState(
                    dragHandleConfiguration = dragHandleConfiguration,
                    walkToDestinationEtaInMinutes = tripInfo.deliveryStop?.let { computeDallaTo(it.dallaTo.seconds) } ?: 0L,
                    destinationAddress = tripInfo.destination.primaryAddress
                )
            }
        }
        combine(tripInfoRepository.publishedData, getDragHandleConfigurationUpdate(), mergeDataFunction).filterNotNull()
            .onEach { viewState.value = it }
            .launchIn(viewModelScope)
    }

    fun onDragHandleClick() {
        zenteVanStateRepository.emitSecondaryEvent()
    }

    data class ViewState(
        val dragHandleConfiguration: DragHandleConfiguration = DragHandleConfiguration.Idle,
        val walkToDestinationEtaInMinutes: Long = 0L,
        val destinationAddress: String = "",
    ) {
        /**
         * Idle yields an empty description, while Set resolves its string resource id through the
         * given context.
         */
        fun dragHandleContentDescription(context: Context): String =
            when (dragHandleConfiguration) {
                is DragHandleConfiguration.Idle -> ""
                is DragHandleConfiguration.Set -> context.getString(dragHandleConfiguration.contentDescription)
            }
    }
}
