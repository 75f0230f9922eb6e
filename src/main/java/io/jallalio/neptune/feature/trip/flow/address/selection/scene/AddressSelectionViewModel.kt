/*
 * Drives the pickup and destination address step of a trip flow. It mirrors the trip step, both
 * endpoint selections and the address info from their repositories, and republishes them as one
 * ViewState whenever any of them changes. Map camera movements, the current-location button and
 * address search results each start a lookup for the endpoint of the current step. Each lookup
 * runs as a coroutine Job kept per endpoint, so a newer one cancels the older, and it is handed
 * the matching repository setter as reduce. Permission requests and navigation to the address
 * search go out through effects.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import app.addressinfo.AddressInfoRepository
import addressselection.AddressSelectionLoader
import addressselection.CancellationHandler
import addressselection.CancellationStateLambda
import addressselection.LocationAddressLoader
import addressselection.LocationCancellationHandler
import addressselection.ResolveSelectionLambda
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.AddressResolver
import app.location.CurrentAddressProvider
import app.location.GetAddressByLocation
import app.location.SetNotSelectedDestinationUseCase
import app.booking.LocationSelection
import kotlinx.coroutines.launch
import app.util.event.Event
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.Job
import logging.Logger
import loading.LoadingState
import app.state2.StatusHolder
import app.map.items.MapCameraTransition as MapMovementState
import app.permissions2.FineLocationPermissionChecker
import app.place.model.PlaceSuggestion
import app.place.model.RouteEndpoint
import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState
import app.altatro.ZenteVanStateRepository
import androidx.lifecycle.viewModelScope

/**
 * The map movement and address info sources are plain constructor parameters, read only in init.
 * The two repositories kept as fields are written to later. The four lookup dependencies are
 * public, and every loader started here is given this ViewModel.
 */
@Suppress("TooManyFunctions")
class AddressSelectionViewModel(
    private val analyticsHelper: Analytics,
    mapMovementRepository: StatusHolder,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripPreferencesRepository: TripPreferencesRepository,
    addressInfoRepository: AddressInfoRepository,
    val getAddressByCurrentLocation: CurrentAddressProvider,
    val getAddressByLocation: GetAddressByLocation,
    val getAddressByLookupResult: AddressResolver,
    val checkLocationPermissionGranted: FineLocationPermissionChecker,
    private val setNotSelectedDestinationWithFocus: SetNotSelectedDestinationUseCase,
) : ViewModel() {

    /**
     * Latest lookup per endpoint. Every starter cancels the previous job of its endpoint before
     * storing the new one, so at most one tracked lookup feeds each selection at a time.
     */
    private var originJob: Job? = null
    private var destinationJob: Job? = null

    /**
     * Last camera movement state received, kept so the next one can be compared with it.
     */
    private var mapCameraTransition: MapMovementState? = null
    /**
     * Set when a default move follows a gesture, so that the next TransitionTarget runs a lookup
     * even though it is not AfterGesture; that target clears it again.
     */
    private var pendingLocationUpdate = false

    /**
     * Latest values of the collected flows, each null until its flow first emits. updateState uses
     * them as defaults, so one changed value can be combined with the rest.
     */
    private var currentZenteVanState: ZenteVanState? = null
    private var originSelection: LocationSelection? = null
    private var destinationSelection: LocationSelection? = null
    /**
     * Starts as NoneArea, so unlike the other three it never holds the view back at Initial.
     */
    private var addressInfoState: AddressInfoState = AddressInfoState.NoneArea

    /**
     * Stays Initial until the trip step and both selections are known.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Initial)

    /**
     * Set only from the click handlers, each effect wrapped in an Event.
     */
    val effects = MutableLiveData<Event<Effect>>()

    /**
     * Every collection runs in viewModelScope, so it stops when the ViewModel is cleared and runs
     * on the main thread that LiveData.setValue in updateState needs.
     */
    init {
        mapMovementRepository.getStatusFlow()
            .onEach(::onMapMovementStateChange)
            .launchIn(viewModelScope)

        // The field is stored before updateState, so later calls that fall back on the fields see
        // the new step too.
        zenteVanStateRepository.zenteVanState
            .onEach { newZenteVanState ->
                currentZenteVanState = newZenteVanState
                updateState(tripState = newZenteVanState)
            }
            .launchIn(viewModelScope)

        tripPreferencesRepository.originSelectionFlow
            .onEach { originSelectionState ->
                originSelection = originSelectionState
                updateState(origin = originSelectionState)
            }
            .launchIn(viewModelScope)

        tripPreferencesRepository.destinationSelectionFlow
            .onEach { destinationSelectionState ->
                destinationSelection = destinationSelectionState
                updateState(destination = destinationSelectionState)
            }
            .launchIn(viewModelScope)

        // The repository is invoked as a function to obtain its flow.
        addressInfoRepository()
            .onEach { addressInfoState ->
                this.addressInfoState = addressInfoState
                updateState(addressInfo = addressInfoState)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Gesture moves mark the current endpoint InProgress from the map, and a target ends in an
     * address lookup for that endpoint when it comes after a gesture, either directly or through a
     * Default step. Example: ViaGesture, then Default, then a TransitionTarget that is not
     * AfterGesture still triggers a lookup, because Default set pendingLocationUpdate.
     */
    private fun onMapMovementStateChange(movementState: MapMovementState) {
        // Captured before overwriting, so the Default case can see which transition came before
        // it.
        val previousTransition = mapCameraTransition
        mapCameraTransition = movementState

        Logger.log("Received MapMovementState with $movementState, previous state $previousTransition")

        when (val transition = mapCameraTransition) {
            // A default move only leads to a lookup on the next target when it follows a gesture
            is MapMovementState.TransitionTrigger.Default ->
                if (previousTransition is MapMovementState.TransitionTrigger.ViaGesture) {
                    pendingLocationUpdate = true
                }

            is MapMovementState.TransitionTrigger.ViaGesture ->
                when (currentZenteVanState) {
                    is ZenteVanState.AddressSelection.Origin ->
                        tripPreferencesRepository.setOriginSelectionState(
                            LocationSelection.InProgress(LocationSelection.LocationSource.Map)
                        )

                    is ZenteVanState.AddressSelection.Destination ->
                        tripPreferencesRepository.setDestinationSelectionState(
                            LocationSelection.InProgress(LocationSelection.LocationSource.Map)
                        )

                    else -> Logger.log("$currentZenteVanState is irrelevant")
                }

            is MapMovementState.TransitionTarget -> {
                val movementTarget = transition.target

                // The flag is cleared even when the target turns out null, so a pending update is
                // used up by the first matching target either way.
                if (transition is MapMovementState.TransitionTarget.AfterGesture || pendingLocationUpdate) {
                    pendingLocationUpdate = false

                    // A null target starts no lookup and leaves the selection as it is, including
                    // an InProgress state set by the gesture.
                    if (movementTarget != null) {
                        when (currentZenteVanState) {
                            is ZenteVanState.AddressSelection.Origin -> {
                                // Replaces any running origin lookup with one for the new camera
                                // target; the destination branch does the same for its own job.
                                originJob?.cancel()
                                originJob = startLocationLookup(
                                    tripPreferencesRepository::setOriginSelectionState,
                                    LocationSelection.LocationSource.Map,
                                    movementTarget
                                )
                            }
                            is ZenteVanState.AddressSelection.Destination -> {
                                destinationJob?.cancel()
                                destinationJob = startLocationLookup(
                                    tripPreferencesRepository::setDestinationSelectionState,
                                    LocationSelection.LocationSource.Map,
                                    movementTarget
                                )
                            }
                            else -> Logger.log("$currentZenteVanState is irrelevant")
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Builds the screen state from the trip step and both selections. Each argument defaults to
     * the stored field, so a flow collector passes only the value that changed. If any of the
     * three is still null, the view falls back to Initial. Steps other than the two address steps
     * leave viewState as it was.
     */
    private fun updateState(
        tripState: ZenteVanState? = currentZenteVanState,
        origin: LocationSelection? = originSelection,
        destination: LocationSelection? = destinationSelection,
        addressInfo: AddressInfoState = addressInfoState,
    ) {
        if (tripState != null && origin != null && destination != null) {
            when (tripState) {
                is ZenteVanState.AddressSelection.Origin -> {
                    // Reads the field, not the destination argument. While the origin step is
                    // shown, a destination still being picked from the map is dropped. For
                    // example, InProgress(Map) becomes NotSelected(Other, null) and its running
                    // lookup is cancelled, while an InProgress from another source is left alone.
                    destinationSelection?.let {
                        resetInProgressSelection(
                            it,
                            tripPreferencesRepository::setDestinationSelectionState,
                            LocationSelection.LocationSource.Map
                        )
                        if (it is LocationSelection.InProgress && it.source == LocationSelection.LocationSource.Map) {
                            destinationJob?.cancel()
                        }
                    }
                    viewState.setValue(
                        ViewState.OriginSelection(
                            origin = origin,
                            destination = destination,
                            addressInfoState = addressInfo
                        )
                    )
                }

                is ZenteVanState.AddressSelection.Destination -> {
                    viewState.setValue(
                        ViewState.DestinationSelection(
                            origin = origin,
                            destination = destination,
                            addressInfoState = addressInfo,
                        )
                    )
                }

                else -> Unit
            }
        } else {
            viewState.setValue(ViewState.Initial)
        }
    }

    // Sets an in-progress selection back to not selected, limited to the given source when one is passed
    private fun resetInProgressSelection(
        selection: LocationSelection,
        update: (LocationSelection) -> Unit,
        source: LocationSelection.LocationSource? = null,
    ) {
        // With no source given, every source matches. With Map given, InProgress(Other) is kept
        // and InProgress(Map) is reset.
        val isMatchingSource = source?.let { it == selection.source } ?: true
        if (selection is LocationSelection.InProgress && isMatchingSource) {
            // Only an InProgress selection is replaced; Selected and NotSelected pass through
            // untouched.
            update(LocationSelection.NotSelected(LocationSelection.LocationSource.Other, null))
        }
    }

    /**
     * Resets either endpoint left InProgress, whatever its source. This differs from updateState,
     * which resets only a map-sourced destination.
     */
    override fun onCleared() {
        originSelection?.let {
            resetInProgressSelection(it, tripPreferencesRepository::setOriginSelectionState)
        }
        destinationSelection?.let {
            resetInProgressSelection(it, tripPreferencesRepository::setDestinationSelectionState)
        }
    }

    /**
     * Opens the address search for the endpoint of the current step, near its selected or focused
     * location (for the destination, near the origin while it has none).
     */
    fun onInputClick() {
        // Worked out first because the destination case falls back on it: a destination with
        // neither location nor focus searches near the origin.
        val origin = originSelection.nearLocation()
        // Outside the two address steps, no effect is posted.
        val params = when (currentZenteVanState) {
            is ZenteVanState.AddressSelection.Origin -> RouteEndpoint.Origin(null, origin)
            is ZenteVanState.AddressSelection.Destination ->
                RouteEndpoint.Destination(null, destinationSelection.nearLocation() ?: origin)
            else -> return
        }
        effects.value = Event(Effect.NavigateToAddressLookup(params))
    }

    // The selected location, else the location a selection is focused on
    private fun LocationSelection?.nearLocation(): Location? = when (this) {
        is LocationSelection.Selected -> location
        is LocationSelection.InProgress -> focus
        is LocationSelection.NotSelected -> focus
        // A selection not yet received gives no location.
        null -> null
    }

    /**
     * Looks up the address of the current location for the current step, or asks for the
     * location permission first.
     */
    fun onCurrentLocationButtonClick() {
        // The permission is checked on every click. When it is missing, only the request effect is
        // posted and no loader starts on this click.
        if (checkLocationPermissionGranted.hasFineLocationPermission()) {
            restartSelectionLoader()
        } else {
            effects.value = Event(Effect.RequestLocationPermission)
        }
    }

    /**
     * A selected pickup moves the flow on to the destination (not selected, focused on the pickup,
     * unless one is selected already); a selected destination moves it on to the preferences.
     */
    fun onConfirmSelection() {
        // Nothing happens in either step until the origin is Selected; the cast also supplies the
        // selected origin used for the focus below.
        val origin = originSelection as? LocationSelection.Selected ?: return
        when (currentZenteVanState) {
            is ZenteVanState.AddressSelection.Origin -> {
                // The step changes before the destination is touched, and a destination that is
                // already Selected is kept as it is.
                zenteVanStateRepository.setZenteVanState(ZenteVanState.AddressSelection.Destination)
                if (destinationSelection !is LocationSelection.Selected) {
                    // Receives the selected origin and the current destination, which may be null,
                    // NotSelected or InProgress.
                    setNotSelectedDestinationWithFocus.execute(origin, destinationSelection)
                }
            }

            is ZenteVanState.AddressSelection.Destination ->
                if (destinationSelection is LocationSelection.Selected) {
                    // Any other destination state keeps the flow on this step.
                    zenteVanStateRepository.setZenteVanState(ZenteVanState.Preferences)
                }

            else -> Unit
        }
    }

    /**
     * Resolves the address search's result for the endpoint of the current step, replacing a
     * lookup still running for it.
     */
    fun restartPlaceLookup(selection: PlaceSuggestion) {
        when (currentZenteVanState) {
            is ZenteVanState.AddressSelection.Origin -> {
                originJob?.cancel()
                originJob = startPlaceLookup(tripPreferencesRepository::setOriginSelectionState, selection)
            }

            is ZenteVanState.AddressSelection.Destination -> {
                destinationJob?.cancel()
                destinationJob = startPlaceLookup(tripPreferencesRepository::setDestinationSelectionState, selection)
            }

            else -> Unit
        }
    }

    /**
     * Starts a current-location lookup that writes through reduce; the returned Job is what the
     * restart methods cancel. invokeOnCompletion fires on normal end, failure or cancellation, so
     * CancellationHandler(reduce) is called in each case.
     */
    fun startLoader(
        reduce: (LocationSelection) -> Unit,
    ): Job =
        viewModelScope.launch {
            AddressSelectionLoader(
                setLocationSelection = reduce,
                viewModel = this@AddressSelectionViewModel,
            )
        }.also { job -> job.invokeOnCompletion(CancellationHandler(reduce)) }

    /**
     * Does not check the location permission itself; onCurrentLocationButtonClick does that before
     * calling it.
     */
    fun restartSelectionLoader() {
        when (currentZenteVanState) {
            is ZenteVanState.AddressSelection.Origin -> {
                originJob?.cancel()
                originJob = startLoader(tripPreferencesRepository::setOriginSelectionState)
            }

            is ZenteVanState.AddressSelection.Destination -> {
                destinationJob?.cancel()
                destinationJob = startLoader(tripPreferencesRepository::setDestinationSelectionState)
            }

            else -> Unit
        }
    }

    /**
     * Map-driven counterpart of startLoader. The source is passed both to the loader and to
     * LocationCancellationHandler, and its type admits only Map.
     */
    fun startLocationLookup(
        reduce: (LocationSelection) -> Unit,
        source: LocationSelection.LocationSource.Map,
        target: Location,
    ): Job =
        viewModelScope.launch {
            LocationAddressLoader(
                setLocationSelection = reduce,
                locationSource = source,
                viewModel = this@AddressSelectionViewModel,
                location = target,
            )
        }.also { job -> job.invokeOnCompletion(LocationCancellationHandler(reduce, source)) }

    /**
     * Unlike the other two starters, this one invokes the created lambda explicitly inside the
     * coroutine; its completion hook is CancellationStateLambda(reduce).
     */
    fun startPlaceLookup(
        reduce: (LocationSelection) -> Unit,
        selection: PlaceSuggestion,
    ): Job =
        viewModelScope.launch {
            ResolveSelectionLambda(
                reduce,
                this@AddressSelectionViewModel,
                selection,
            ).invoke()
        }.also { job -> job.invokeOnCompletion(CancellationStateLambda(reduce)) }

    /**
     * The two selection cases carry non-null values, while Initial reports null for all three.
     */
    sealed class ViewState {
        abstract val origin: LocationSelection?
        abstract val destination: LocationSelection?
        abstract val addressInfoState: AddressInfoState?
        open val loadingState: LoadingState? = null

        data object Initial : ViewState() {
            override val origin: LocationSelection? = null
            override val destination: LocationSelection? = null
            override val addressInfoState: AddressInfoState? = null
        }

        data class OriginSelection(
            override val origin: LocationSelection,
            override val destination: LocationSelection,
            override val addressInfoState: AddressInfoState,
        ) : ViewState()

        data class DestinationSelection(
            override val origin: LocationSelection,
            override val destination: LocationSelection,
            override val addressInfoState: AddressInfoState,
        ) : ViewState()

        /**
         * Nested in ViewState but not itself a ViewState.
         */
        sealed class Visibility {
            data object Visible : Visibility()
            data object Hidden : Visibility()
        }
    }

    /**
     * One-shot requests to the screen, posted through effects.
     */
    sealed class Effect {
        data object RequestLocationPermission : Effect()
        data class NavigateToAddressLookup(
            val params: RouteEndpoint,
        ) : Effect()
    }
}
