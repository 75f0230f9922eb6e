/*
 * Drives address selection without a view by collecting origin selection, destination selection
 * and flow state from repositories into mutable fields, then reacting to each change. A new origin
 * or flow state can start a lookup of the initial origin, and the policy is checked again once the
 * location arrives. A new flow state also replays the deep link request held in lastSearchRequest
 * when that state is searchable, then resets the deep link store. Loader and error events reach
 * observers through loaderState.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.TripDeepLinkData as ZenteVanState2
import addressselection.InitialOriginSearchLambda
import addressselection.SearchResultsLambda
import addressselection.StabilizeOriginLambda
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
    @IdlingCheck val initialAddressIdlingResource: SwitchableIdlingResource,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripDeepLinkDataRepository: DeepLinkStore,
    val tripPreferencesRepository: TripPreferencesRepository,
    private val isInitialOriginSearchAllowed: InitialOriginSearchPolicy,
    private val getInitialOriginLocation: InitialLocationProvider,
    val getAddressByLocation: GetAddressByLocation,
    val setNotSelectedDestinationWithFocus: SetNotSelectedDestinationUseCase,
) : ViewModel() {

    /**
     * ShowLoader is sent when a deep link request starts, HideLoader when preferences are applied,
     * and the error variant from reportSearchFailure.
     */
    sealed class UiEvent {
        data object ShowLoader : UiEvent()
        data object HideLoader : UiEvent()
        data object ShowErrorTripDeepLinkThenHideLoader : UiEvent()
    }

    var pendingJob: Job? = null

    /**
     * dispatchSearchRequest reads this as its default request, so each searchable flow state
     * replays whatever request is held here.
     */
    var lastSearchRequest: ZenteVanState2? = null
    /**
     * These latest values from the repository flows let launchGetInitialLocationIfNeeded read the
     * states both before and after its suspension.
     */
    var zenteVanState: ZenteVanState? = null
    var addressSelectionState: LocationSelection? = null
    var destinationSelectionState: LocationSelection? = null

    /**
     * LiveData value must be set on the main thread, and the launches below meet this because
     * viewModelScope runs on the main dispatcher.
     */
    val loaderState = MutableLiveData<Event<UiEvent>>()

    /**
     * This is held so that a newer initial origin lookup can cancel the previous one.
     */
    private var initialOriginJob: Job? = null

    /**
     * Collection starts in the constructor and ends when the view model is cleared, and each
     * handler reads all cached fields because the flows may deliver in any order.
     */
    init {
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
     * The field is updated first so that launchGetInitialLocationIfNeeded, which reads
     * zenteVanState rather than taking a parameter, sees the new state.
     */
    private fun onZenteVanState(flowState: ZenteVanState?) {
        zenteVanState = flowState
        launchGetInitialLocationIfNeeded()
        dispatchSearchRequest(newZenteVanState = flowState)

        // A null state keeps the deep link data, while a non-searchable state such as BoardingPass
        // or Order discards it even when no request was dispatched.
        if (flowState != null && !flowState.isSearchable) {
            tripDeepLinkDataRepository.reset()
        }
    }

    /**
     * The when is exhaustive, so a new ZenteVanState subtype must be classified here.
     */
    internal val ZenteVanState.isSearchable: Boolean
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

    /**
     * Defaults take the cached fields. Example: with state AddressSelection and a Preferences
     * request, it shows the loader, applies the preferences and resets the store; with state
     * Order, it does nothing and leaves the store as is.
     */
    fun dispatchSearchRequest(
        newZenteVanState: ZenteVanState? = zenteVanState,
        lastSearchRequest: ZenteVanState2? = this.lastSearchRequest,
    ) {
        val isSearchState = newZenteVanState?.isSearchable == true
        if (isSearchState && lastSearchRequest != null) {
            when (lastSearchRequest) {
                is ZenteVanState2.DestinationSelection -> {
                    loaderState.value = Event(UiEvent.ShowLoader)
                    viewModelScope.launch {
                        runCatching {
                            // Any failure from the search becomes the error event through
                            // runCatching and does not propagate to viewModelScope.
                            SearchResultsLambda(this@HeadlessAddressSelectionViewModel, lastSearchRequest).invoke()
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
            // The reset runs without waiting for the launched work, so the store is cleared even
            // if the request later fails.
            tripDeepLinkDataRepository.reset()
        }
    }

    /**
     * Selects the deep link's origin and destination, each looked up by its location, and moves the
     * flow on to the preferences; throws when either address can't be found.
     */
    private suspend fun TripPreferencesRepository.applyDeepLinkPreferences(request: ZenteVanState2.Preferences) {
        // Any result other than Success makes the cast throw, which the caller's runCatching
        // reports as a search failure; the origin is looked up before the destination.
        val origin = getAddressByLocation.findAddress(request.origin)
            as GetAddressByLocation.GetAddressByLocationResult.Success
        val destination = getAddressByLocation.findAddress(request.destination)
            as GetAddressByLocation.GetAddressByLocationResult.Success
        // The loader is hidden here only after both lookups succeed, and on failure the error
        // event is sent instead.
        loaderState.value = Event(UiEvent.HideLoader)
        setOriginSelectionState(LocationSelection.Selected(LocationSelection.LocationSource.DeepLink, request.origin, origin.address))
        setDestinationSelectionState(
            LocationSelection.Selected(LocationSelection.LocationSource.DeepLink, request.destination, destination.address)
        )
        setReferrerId(request.referrerId)
        zenteVanStateRepository.setZenteVanState(ZenteVanState.Preferences)
    }

    /**
     * It takes a nullable request and only logs it and emits the error event, so calling it with
     * null is allowed.
     */
    fun reportSearchFailure(searchRequest: ZenteVanState2?) {
        Logger.error("Failed to get search results based on $searchRequest")
        loaderState.value = Event(UiEvent.ShowErrorTripDeepLinkThenHideLoader)
    }

    /**
     * The policy is checked with the cached states, the location is fetched, and the policy is
     * checked again with the states as they stand then, because the flows may change them during
     * the suspension.
     */
    private fun launchGetInitialLocationIfNeeded() {
        val flowStateIfAny = zenteVanState
        val addressState = addressSelectionState
        if (isInitialOriginSearchAllowed(flowStateIfAny, addressState)) {
            // Busy is set before launching, and this method sets idle again when the fetched
            // result is discarded or the job is cancelled.
            initialAddressIdlingResource.markBusy()

            // Only the newest lookup proceeds, and cancelling the older one sends it to the
            // completion handler below.
            initialOriginJob?.cancel()
            initialOriginJob = viewModelScope.launch {
                val initialOrigin = getInitialOriginLocation()
                val flowStateConfirmed = zenteVanState
                val addressStateConfirmed = addressSelectionState
                if (isInitialOriginSearchAllowed(flowStateConfirmed, addressStateConfirmed)) {
                    val initialLocation: Location = initialOrigin.getLocation()
                    val source = LocationSelection.LocationSource.InitialSelection
                    val locationSelection = LocationSelection.InProgress(
                        source = source,
                        focus = initialLocation
                    )
                    tripPreferencesRepository.setOriginSelectionState(locationSelection)
                    // This search is launched in viewModelScope rather than as a child of
                    // initialOriginJob, so cancelling that job does not cancel it.
                    // StabilizeOriginLambda runs when the search completes, fails or is cancelled.
                    viewModelScope.launch {
                        InitialOriginSearchLambda(this@HeadlessAddressSelectionViewModel, initialLocation, source).invoke()
                    }.invokeOnCompletion(StabilizeOriginLambda(this@HeadlessAddressSelectionViewModel, source))
                } else {
                    Logger.debug("Discard getting initial origin location result due to disallowed initial address search")
                    initialAddressIdlingResource.markIdle()
                }
            }
            // The handler is registered after the launch, and if the job has already finished, it
            // runs at once.
            initialOriginJob?.invokeOnCompletion { throwable ->
                if (throwable is CancellationException) {
                    // mark idle again when the lookup was cancelled
                    initialAddressIdlingResource.markIdle()
                }
            }
        }
    }
}
