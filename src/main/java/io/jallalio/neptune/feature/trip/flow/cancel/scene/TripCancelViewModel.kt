/*
 * Holds the trip cancel screen's state. Cancellation status from GetTripCancellationInfo is passed
 * to TripCancellationInfoCollector. The cancellation info and the user's cancel progress are kept
 * as two state flows, and their combination, mapped by CancellationStateMapper, drives
 * buttonState. cancelTrip starts CancelTripAction and dismissCancellation returns progress to
 * Idle, while one-shot screen events go out through events.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cancellation.GetTripCancellationInfo
import cancellation.ShouldDismissPendingTripCancellation
import cancelstatus.TripCancelStatus
import canceltrip.CancelTripRepository
import app.config.SettingsReader as ConfigProvider
import app.util.event.Event
import io.jallalio.neptune.contract.model.Money
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import tripcancel.hilt.TripCancellationInfoCollector

class TripCancelViewModel(
    val configProvider: ConfigProvider,
    val analyticsHelper: Analytics,
    val cancelTripRepository: CancelTripRepository,
    getTripCancellationInfo: GetTripCancellationInfo,
    val shouldDismissPendingTripCancellation: ShouldDismissPendingTripCancellation
) : ViewModel() {

    /**
     * Both flags default to false, so NotAvailable shows a disabled, non-loading button.
     */
    sealed class CancelButtonState {
        open val isCancelButtonEnabled: Boolean get() = false
        open val isCancelButtonLoading: Boolean get() = false

        data object NotAvailable : CancelButtonState()
        data class Available(
            override val isCancelButtonEnabled: Boolean,
            override val isCancelButtonLoading: Boolean
        ) : CancelButtonState()
    }

    sealed interface CancelEvent {
        data object DismissPendingCancellation : CancelEvent
        data object ShowFreeCancellation : CancelEvent
        data class ShowBasicCancellation(val amount: Money) : CancelEvent
        data object ShowEducationalCancellation : CancelEvent
        data class ShowError(val titleRes: Int, val descriptionRes: Int) : CancelEvent
    }

    sealed class CancelTripState {
        /**
         * This is null only for Idle; the other states carry the trip being cancelled.
         */
        open val tripId: String? get() = null
        data object Idle : CancelTripState()
        data class Initialized(override val tripId: String) : CancelTripState()
        data class InProgress(override val tripId: String) : CancelTripState()
    }

    val cancellationInfoState = MutableStateFlow<TripCancelStatus>(TripCancelStatus.Idle)
    val cancelTripState = MutableStateFlow<CancelTripState>(CancelTripState.Idle)

    val buttonState = MutableLiveData<CancelButtonState>(CancelButtonState.NotAvailable)

    /**
     * Each value is wrapped in Event, which the fragment reads through consume.
     */
    val events = MutableLiveData<Event<CancelEvent>>()

    init {
        getTripCancellationInfo.cancelStatus
            .onEach(TripCancellationInfoCollector(this)::onTripCancellationInfo)
            .launchIn(viewModelScope)
        // The button state follows the cancellation info and the current cancel progress.
        combine(cancellationInfoState, cancelTripState) { state, userAction -> CancellationStateMapper(state, userAction).map() }
            .onEach(buttonState::setValue)
            .launchIn(viewModelScope)
    }

    fun cancelTrip() {
        // The action runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { CancelTripAction(this@TripCancelViewModel).cancel() }
    }

    fun dismissCancellation() {
        // Logs the tripId before the reset; it prints null if the state is already Idle.
        cancelTripState.value.run {
            Logger.info("Dismiss cancelling trip, tripId=$tripId")
        }
        // Setting Idle re-runs the combine in init and recomputes buttonState; StateFlow skips the
        // emit if the value was already Idle.
        cancelTripState.value = CancelTripState.Idle
    }

}
