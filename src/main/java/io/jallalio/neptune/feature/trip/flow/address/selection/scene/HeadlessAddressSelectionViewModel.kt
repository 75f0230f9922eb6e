package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.ZenteVanState2
import app.util.event.Event
import app.idling.SwitchableIdlingResource
import io.jallalio.neptune.contract.model.Location
import app.booking.LocationSelection
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location.GetAddressByLocation
import app.location.InitialLocationProvider
import app.location.InitialOriginSearchPolicy
import app.location.SetNotSelectedDestinationUseCase
import logging.Logger
import app.obmeria.TripPreferencesRepository
import qualifier.IdlingCheck
import app.tripstate.DeepLinkStore
import app.altatro.ZenteVanStateRepository
import java.util.concurrent.CancellationException

class HeadlessAddressSelectionViewModel(
    @IdlingCheck private val initialAddressIdlingResource: SwitchableIdlingResource,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripDeepLinkDataRepository: DeepLinkStore,
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val isInitialOriginSearchAllowed: InitialOriginSearchPolicy,
    private val getInitialOriginLocation: InitialLocationProvider,
    private val getAddressByLocation: GetAddressByLocation,
    private val setNotSelectedDestinationWithFocus: SetNotSelectedDestinationUseCase,
) : ViewModel() {

    sealed class UiEvent {
        data object ShowLoader : UiEvent()
        data object HideLoader : UiEvent()
        data object ShowErrorTripDeepLinkThenHideLoader : UiEvent()
    }

    private var pendingJob: Job? = null

    private var lastSearchRequest: ZenteVanState2? = null
    private var zenteVanState: ZenteVanState? = null
    private var addressSelectionState: LocationSelection? = null
    private var destinationSelectionState: LocationSelection? = null

    val loaderState = MutableLiveData<Event<UiEvent>>()

    private var initialOriginJob: Job? = null

    init {
        // These flows are collected for the ViewModel's lifetime and are cancelled with
        // viewModelScope.
        tripPreferencesRepository.originSelectionFlow.onEach(::onOriginSelectionState).launchIn(viewModelScope)
        tripPreferencesRepository.destinationSelectionFlow.onEach {
            destinationSelectionState = it
        }.launchIn(viewModelScope)
        zenteVanStateRepository.zenteVanState.onEach(::onZenteVanState).launchIn(viewModelScope)
    }

    private fun onOriginSelectionState(originSelectionState: LocationSelection) {
        addressSelectionState = originSelectionState
        launchGetInitialLocationIfNeeded()
    }

    /**
     * The field is stored first because the initial location check reads it.
     */
    private fun onZenteVanState(flowState: ZenteVanState?) {
        zenteVanState = flowState
        launchGetInitialLocationIfNeeded()
        dispatchSearchRequest(newZenteVanState = flowState)

        // When the flow leaves the searchable states, stored deep link data is cleared so it is
        // not applied later.
        if (flowState != null && !flowState.isSearchable) {
            tripDeepLinkDataRepository.reset()
        }
    }

    /**
     * The when is exhaustive, so a new ZenteVanState subtype must be classified here.
     */
    private val ZenteVanState.isSearchable: Boolean
        get() = when (this) {
            is ZenteVanState.BoardingPass -> false
            is ZenteVanState.AddressSelection,
            is ZenteVanState.Preferences,
            is ZenteVanState.OutOfServiceArea,
            -> true
            is ZenteVanState.Order,
            is ZenteVanState.WaitingForTripCommitment,
            -> false
        }

    private fun dispatchSearchRequest(
        newZenteVanState: ZenteVanState? = zenteVanState,
        lastSearchRequest: ZenteVanState2? = this.lastSearchRequest,
    ) {
        // A null flow state counts as not searchable.
        val isSearchState = newZenteVanState?.isSearchable == true
        if (isSearchState && lastSearchRequest != null) {
            when (lastSearchRequest) {
                is ZenteVanState2.DestinationSelection -> {
                    loaderState.value = Event(UiEvent.ShowLoader)
                    viewModelScope.launch {
                        // A failure is logged and emits the error event instead of a separate
                        // HideLoader.
                        runCatching {
                            setNotSelectedDestinationWithFocus(lastSearchRequest)
                        }.onFailure {
                            reportSearchFailure(lastSearchRequest)
                        }
                    }
                }
                is ZenteVanState2.Preferences -> {
                    loaderState.value = Event(UiEvent.ShowLoader)

                    viewModelScope.launch {
                        runCatching {
                            tripPreferencesRepository.applyDeepLinkPreferences(lastSearchRequest)
                        }.onFailure {
                            reportSearchFailure(lastSearchRequest)
                        }
                    }
                }
            }
            // The store is reset right after the launch, whether or not the launched call later
            // succeeds.
            tripDeepLinkDataRepository.reset()
        }
    }

    private fun reportSearchFailure(searchRequest: ZenteVanState2?) {
        Logger.error("Failed to get search results based on $searchRequest")
        loaderState.value = Event(UiEvent.ShowErrorTripDeepLinkThenHideLoader)
    }

    /**
     * Called on every origin or flow state update, and the policy decides from both stored fields
     * whether a lookup is needed.
     */
    private fun launchGetInitialLocationIfNeeded() {
        val flowStateIfAny = zenteVanState
        val addressState = addressSelectionState
        if (isInitialOriginSearchAllowed(flowStateIfAny, addressState)) {
            initialAddressIdlingResource.markBusy()

            // Only one initial origin lookup runs at a time; the previous one is cancelled before
            // starting again.
            initialOriginJob?.cancel()
            initialOriginJob = viewModelScope.launch {
                val initialOrigin = getInitialOriginLocation()
                val flowStateConfirmed = zenteVanState
                val addressStateConfirmed = addressSelectionState
                // Checked again after the suspending lookup, because origin or flow state may have
                // changed meanwhile; a stale initial location is discarded.
                if (isInitialOriginSearchAllowed(flowStateConfirmed, addressStateConfirmed)) {
                    val initialLocation: Location = initialOrigin.location
                    val source = TripPreferencesRepository.originSources.initial
                    val locationSelection = LocationSelection.InProgress(
                        source = source,
                        location = initialLocation
                    )
                    tripPreferencesRepository.setOriginSelection(locationSelection)
                    // This runs in viewModelScope, not as a child of initialOriginJob, so
                    // cancelling initialOriginJob does not stop it; the resource stays busy until
                    // this address lookup finishes.
                    viewModelScope.launch {
                        getAddressByLocation(initialLocation, source)
                    }.invokeOnCompletion {
                        initialAddressIdlingResource.markIdle()
                    }
                } else {
                    Logger.debug("Discard getting initial origin location result due to disallowed initial address search")
                    initialAddressIdlingResource.markIdle()
                }
            }
            // A cancelled job never reaches the markIdle calls in its body, so this handler
            // balances the markBusy above when a newer lookup cancels this one.
            initialOriginJob?.invokeOnCompletion { throwable ->
                if (throwable is CancellationException) {
                    // mark idle again when the lookup was cancelled
                    initialAddressIdlingResource.markIdle()
                }
            }
        }
    }
}
