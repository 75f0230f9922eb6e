package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.action2.Action2
import app.altatro.ZenteVanStateRepository
import app.config.SettingsReader
import app.debugconfig.DebugConfigKeys
import app.map.items.MapCameraTransition
import app.map.items.MapPaddingState
import app.pusher2.PusherSyncSource
import app.state2.ScreenStateHolder
import app.state2.StatusHolder
import app.trip.waypoints.LockState
import app.trip.waypoints.LockStatus
import app.trip.waypoints.NavigationApp
import app.trip.waypoints.NavigationTarget
import app.trip.waypoints.PickupMode
import app.trip.waypoints.SheetAnchor
import app.trip.waypoints.SheetDisplay
import app.trip.waypoints.SheetVisibility
import app.trip.waypoints.TrackingState
import app.trip.waypoints.TripDisplayState
import app.state2.ConfigHolder
import app.tripmap.BoardingPassMarkerLambda
import app.tripmap.ErrorHandlingLambda
import app.tripmap.GuidanceCoordinator
import app.tripmap.PickupProximityLambda
import app.tripmap.OrderStopsLambda
import app.tripmap.TripBoundsCalculator
import app.tripmap.TripStateSideEffectLambda
import app.tripmap.WalkingRoutePolylineMapper
import app.tripmap.ResolveMapVisibility
import app.tripmap.TripMapStateProvider
import app.tripmap.TripMapStateRepository
import app.tripmap.TripStateFlowProvider
import app.tripmap.VehicleBearingState
import app.tripmap.VehicleBearingUpdater
import app.tripmap.MapStopAreaPublisher
import app.tripmap.MapStopAreaPublisherLambda
import app.tripmap.ServiceAreaDependencies
import app.tripmap.ServiceAreaOutlineFlow
import app.tripmap.ServiceAreaBoundingBoxFlow
import app.tripmap.ServiceAreaOutlineSource
import app.tripmap.ServiceAreaContext
import app.tripmap.ServiceAreaUpdateFlow
import app.tripmap.LocationLossFlow
import app.tripmap.MapGestureMovementFlow
import app.tripmap.MapGestureUnlockFlow
import app.tripmap.NullLocationFlow
import app.tripmap.PickupLocationSource
import app.tripmap.StateCommitmentPairLambda
import app.tripmap.TripMapZoomUpdateFlow
import app.tripmap.TripMapZoomUseCase
import app.tripmap.TripZoomStateFlow
import app.tripmap.ZoomStateFlow
import app.servicearea2.ServiceAreaFlags
import app.valtezo.ZalroNorFlags
import app.tripmap.StopAreaLabelMapper
import app.tripmap.StopAreaMapUpdater
import app.tripmap.WalkingRoutePolylineDependencies
import app.tripmap.MapMarkersUpdateLambda
import app.tripmap.MapMinimisedItemUpdater
import app.tripmap.MapStopItemsPublisher
import app.tripmap.PickupDeliveryWaypointsUpdater
import app.tripmap.PublishStopItemsLambda
import app.tripmap.StopItemsCombiner
import app.tripmap.CustomerLocationDependencies
import app.tripmap.CustomerLocationUpdater
import app.tripmap.MapTripEndpointItems
import app.tripmap.TripEndpointFlowCombiner
import app.tripmap.AddressSelectionStateUpdater
import app.tripmap.GetAddressSelectorStateLevel
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.map.helper.OrientationHelper
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tripmap.CombinedTripMapStateFlow

/**
 * The trip map's buttons (its callers: `TripMapFragment`,
 * `TripMapStateHandler`, the `tripmap` result listeners and the click listeners that hold its
 * handlers by a `kind` number). Its view state joins seven button states: the address selector
 * pin (the sheet anchor), the walking navigation to the pickup or destination, the location
 * finder, the back button, the vehicle, the area finder and the pickup stop preview.
 */
class TripMapViewModel internal constructor(
    val analytics: Analytics,
    val tripMapStateRepository: TripMapStateRepository,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    tripInfoRepository: PusherSyncSource<TripInfo>,
    mapMovementRepository: StatusHolder,
    private val mapConfigurationRepository: ScreenStateHolder,
    private val configProvider: SettingsReader,
    tripMapStateProvider: TripMapStateProvider,
    boardingPassMarker: BoardingPassMarkerLambda,
    customerLocation: TripStateFlowProvider,
    defaultDispatcher: CoroutineDispatcher,
    updatePickupMode: TripStateSideEffectLambda,
    selectedOffer: Flow<Offer?>,
    orderZoomData: Flow<TripBoundsCalculator.Result?>,
    tripZoomData: Flow<TripBoundsCalculator.Result?>,
    private val zoomToOrderAreas: OrderStopsLambda,
    private val zoomToTripAreas: WalkingRoutePolylineMapper,
    private val mapZoomRepository: ConfigHolder,
    updateTripMapZoomState: TripMapZoomUseCase,
    updateMapVehicleWithBearingItems: VehicleBearingState,
    updateMapStopAreaItems: MapStopAreaPublisher,
    updateMapStopAreaLabelItems: StopAreaLabelMapper,
    updateMapServiceAreaOutlineItems: ServiceAreaDependencies,
    updateMapServiceAreaBoundingBoxItems: ServiceAreaOutlineSource,
    updateMapServiceAreasItems: ServiceAreaContext,
    updateMapStopItems: MapStopItemsPublisher,
    updateMapWalkingRoutePolylineItems: WalkingRoutePolylineDependencies,
    updateMapMinimisedItems: MapMinimisedItemUpdater,
    updateMapTripEndpointItems: MapTripEndpointItems,
    updateMapCustomerItems: CustomerLocationDependencies,
    requestDynamicBraroRaToPickup: GuidanceCoordinator,
) : ViewModel() {

    data class ViewState(
        val addressSelectorState: SheetAnchor,
        val navigateButtonState: NavigationTarget,
        val zoomButtonState: LockStatus,
        val backButtonState: TrackingState,
        val vehicleButtonState: TripDisplayState,
        val areaFinderButtonState: SheetVisibility,
        val pickupStopPreviewButtonState: SheetDisplay,
    )

    sealed class ViewEvent {
        data class ShowNavigationAppGoogleMapsDialog(
            val titleResId: Int,
            val descriptionResId: Int,
            val positiveButtonTextResId: Int,
            val negativeButtonTextResId: Int,
        ) : ViewEvent()
        data class ShowNavigationAppOptionsDialog(
            val titleResId: Int,
            val descriptionResId: Int,
            val dismissButtonResId: Int,
            val navigationApps: List<NavigationApp>,
        ) : ViewEvent()
        data class NavigateWalkWithGoogleMaps(val destination: Location) : ViewEvent()
        data class NavigateWalkWithLazarillo(val destination: Location, val destinationResId: Int) : ViewEvent()
        data object NavigateToPickupStopPreview : ViewEvent()
        data object ShowVehicleAssignmentInformation : ViewEvent()
        data object DismissVehicleAssignmentInformation : ViewEvent()
        data object NavigateBack : ViewEvent()
    }

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    val events = MutableLiveData<Event<ViewEvent>>()

    /** The map's padding, set by the fragment from its insets and buttons. */
    val mapPadding = MutableStateFlow(MapPaddingState(0, 0, 0, 0))

    /** The apps offered by the last navigation choice, in the order of the dialog's options. */
    var navigationApps: List<NavigationApp> = emptyList()

    /** The trip whose vehicle-assignment information was acknowledged. */
    var currentLabel: String? = null

    /** The device's compass bearing, while the map screen listens to it. */
    val sensorBearing = MutableStateFlow<OrientationHelper.SensorBearingState>(OrientationHelper.SensorBearingState.Unavailable)

    /** The areas of the offer being ordered and of the trip, for the area finder's zoom. */
    private val orderZoomData = orderZoomData.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val tripZoomData = tripZoomData.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        val zenteVanState: Flow<ZenteVanState> = zenteVanStateRepository.zenteVanState
        val mapMovement: Flow<MapCameraTransition> = mapMovementRepository.getStatusFlow()
        val tripInfo = tripInfoRepository.publishedData

        // The camera's lock (the trip map's zoom state) follows the trip state: no lock before the
        // boarding pass, locked on the customer before pickup while their location is known, else
        // unlocked. A move by gesture while locked, or the customer's location lost while locked on
        // it, unlocks the camera.
        val zoomState = updateTripMapZoomState
        TripMapZoomUpdateFlow(
            merge(
                ZoomStateFlow(
                    zenteVanState.map { StateCommitmentPairLambda()(it, tripMapStateRepository.pickupMode.value) },
                    PickupLocationSource(customerLocation),
                ),
                MapGestureUnlockFlow(MapGestureMovementFlow(TripZoomStateFlow(mapMovement, zoomState.getTripMapZoomStateForMapMovementState))),
                LocationLossFlow(NullLocationFlow(customerLocation.tripStateFlow, zoomState.getTripMapZoomStateForCustomerLocation)).filterNotNull(),
            ),
            zoomState,
        ).flowOn(zoomState.defaultDispatcher).launchIn(viewModelScope)
        mapPadding.onEach { mapConfigurationRepository.setBounds(it) }.launchIn(viewModelScope)
        // The area finder's pickup mode follows the trip state.
        combine(zenteVanState, selectedOffer, ::Pair)
            .onEach { (state, offer) -> updatePickupMode(state, offer) }
            .launchIn(viewModelScope)
        // The vehicle's marker on the map follows the trip's vehicle location and bearing.
        val vehicleBearingUpdater = VehicleBearingUpdater(updateMapVehicleWithBearingItems)
        combine(
            updateMapVehicleWithBearingItems.tripInfoRepository.publishedData,
            updateMapVehicleWithBearingItems.getVehicleLocation.buildMapFlow(),
        ) { trip, location -> trip to location as Location? }
            .onEach { (trip, location) -> vehicleBearingUpdater.update(trip, location) }
            .launchIn(viewModelScope)
        // The stop areas and their walking-time labels follow the offer being ordered and the trip
        // waiting for its stops. The service area outlines (from the booking parameters) and the
        // areas' bounding boxes are debug displays, drawn while their debug settings are on when the
        // map starts.
        val updateStopAreas = MapStopAreaPublisherLambda(updateMapStopAreaItems)
        combine(zenteVanState, updateMapStopAreaLabelItems.zalroNorRepository.getRequestTripInfo(), tripInfo, ::Triple)
            .onEach { (state, request, trip) ->
                updateStopAreas(state, request, trip)
                StopAreaMapUpdater(state, request, trip, updateMapStopAreaLabelItems).update()
            }
            .launchIn(viewModelScope)
        if (updateMapServiceAreaOutlineItems.configProvider.readValue(ZalroNorFlags.bookingParametersDisplayServiceAreaOutlines)) {
            ServiceAreaOutlineFlow(
                updateMapServiceAreaOutlineItems.zalroNorParametersRepository.controller, updateMapServiceAreaOutlineItems,
            ).launchIn(viewModelScope)
        }
        if (updateMapServiceAreaBoundingBoxItems.configProvider.readValue(ServiceAreaFlags.displayLooseBoundingBoxesEnabledFlag)) {
            ServiceAreaBoundingBoxFlow(
                updateMapServiceAreaBoundingBoxItems.serviceAreaRepository.getServiceAreasState(), updateMapServiceAreaBoundingBoxItems,
            ).launchIn(viewModelScope)
        }
        // The service areas: the map is dimmed outside the cached areas.
        ServiceAreaUpdateFlow(
            updateMapServiceAreasItems.serviceAreaRepository.getServiceAreasState(), updateMapServiceAreasItems,
        ).launchIn(viewModelScope)
        // The pickup and delivery stop markers, the walking routes from the origin to the pickup and
        // from the delivery stop to the destination (drawn once their directions arrive) and the
        // minimised markers follow the offer being ordered, the trip and the pedestrian guidance.
        val requestTripInfo = updateMapMinimisedItems.zalroNorRepository.getRequestTripInfo()
        val guidance = updateMapWalkingRoutePolylineItems.getDynamicBraroRaToPickupInfo.guidanceStates()
        val walkingRouteKeys = StopItemsCombiner(updateMapWalkingRoutePolylineItems.requestMapWalkingRoutePolylineItems)
        val updateWalkingRoutes = PickupDeliveryWaypointsUpdater(updateMapWalkingRoutePolylineItems)
        combine(zenteVanState, requestTripInfo, tripInfo, guidance) { state, request, trip, info ->
            walkingRouteKeys.invoke(state, request, trip, info) to info
        }.combine(updateMapWalkingRoutePolylineItems.walkingDirectionsRepository.getDirections()) { (keys, info), directions ->
            updateWalkingRoutes(keys, directions, info)
        }.launchIn(viewModelScope)
        val publishStopItems = PublishStopItemsLambda(updateMapStopItems)
        combine(
            zenteVanState, requestTripInfo, tripInfo,
            updateMapWalkingRoutePolylineItems.mapWalkingRoutePolylineItemRepository.getItemsFlow(), guidance,
        ) { state, request, trip, routes, info -> publishStopItems(state, request, trip, routes, info) }
            .launchIn(viewModelScope)
        val updateMinimisedItems = MapMarkersUpdateLambda(updateMapMinimisedItems)
        combine(zenteVanState, requestTripInfo, tripInfo, guidance) { state, request, trip, info ->
            updateMinimisedItems(state, request, trip, info)
        }.launchIn(viewModelScope)

        // The trip's endpoints follow the address selection (the selections and the sheet anchor),
        // the planned trip, the offer being ordered and the trip with its walking routes; the
        // customer's own marker follows the customer's location before boarding, turned to the
        // compass bearing while the sensor reports one.
        val endpoints = updateMapTripEndpointItems
        TripEndpointFlowCombiner(
            arrayOf(
                zenteVanState, endpoints.tripMapStateRepository.sheetAnchorState,
                endpoints.tripPreferencesRepository.originSelectionState, endpoints.tripPreferencesRepository.destinationSelectionState,
                endpoints.tripPreferencesRepository.getOriginFlow(), endpoints.tripPreferencesRepository.getDestinationFlow(),
                endpoints.zalroNorRepository.getRequestTripInfo(), endpoints.tripInfoRepository.publishedData,
                endpoints.mapWalkingRoutePolylineItemRepository.getItemsFlow(),
            ),
            endpoints,
        ).launchIn(viewModelScope)
        val updateCustomerItem = CustomerLocationUpdater(updateMapCustomerItems)
        combine(customerLocation.tripStateFlow, sensorBearing, ::Pair)
            .onEach { (location, bearing) -> updateCustomerItem(location, bearing) }
            .launchIn(viewModelScope)
        // The address selector's pin (the sheet anchor) follows the address selection step and the
        // camera: the origin or destination endpoint gives way to it once the camera has settled.
        val updateAddressSelection = AddressSelectionStateUpdater(GetAddressSelectorStateLevel(), tripMapStateRepository)
        combine(zenteVanState, mapMovement, ::Pair)
            .onEach { (state, movement) -> updateAddressSelection.updateAddressSelectionState(state, movement) }
            .launchIn(viewModelScope)

        // The pedestrian guidance to the pickup: started while the customer is near the walk from the
        // origin to the pickup stop before pickup (its setting on), stopped otherwise and on an error.
        val requestGuidance = PickupProximityLambda(requestDynamicBraroRaToPickup)
        val stopGuidance = ErrorHandlingLambda(requestDynamicBraroRaToPickup)
        combine(
            requestDynamicBraroRaToPickup.zenteVanStateRepository.zenteVanState,
            requestDynamicBraroRaToPickup.tripInfoRepository.publishedData.map { trip ->
                trip?.pickupStop?.let { GuidanceCoordinator.TripInfoForGuidance(trip.tripId, trip.serviceAreaUuid, trip.seatInfo, trip.origin, it) }
            },
            requestDynamicBraroRaToPickup.getCustomerLocation.tripStateFlow,
            ::Triple,
        ).onEach { (state, trip, location) -> requestGuidance(state, trip, location) }
            .catch { stopGuidance(this, it) }
            .flowOn(requestDynamicBraroRaToPickup.defaultDispatcher)
            .launchIn(viewModelScope)

        val navigateButton = combine(zenteVanState, tripInfo, mapMovement) { state, trip, movement ->
            val enabled = movement !is MapCameraTransition.TransitionTrigger.ViaGesture
            val pickupStop = trip?.pickupStop
            when {
                state is ZenteVanState.BoardingPass.BeforePickup && pickupStop != null ->
                    NavigationTarget.NavigateToPickUp(pickupStop.displayLocation, enabled)
                state is ZenteVanState.BoardingPass.AfterDropOff && trip != null ->
                    NavigationTarget.NavigateToDestination(trip.destination.location, enabled)
                else -> NavigationTarget.HiddenNavigation
            }
        }
        val zoomButton = combine(
            zenteVanState, tripMapStateRepository.lockState, mapMovement, customerLocation.tripStateFlow,
        ) { state, lock, movement, location -> boardingPassMarker(state, lock, movement, location) }
        val backButton = combine(zenteVanState, mapMovement) { state, movement ->
            // The map's back button leaves the booking steps that follow the address selection.
            if (state is ZenteVanState.Preferences || state is ZenteVanState.Order) {
                TrackingState.ShownTracking(movement !is MapCameraTransition.TransitionTrigger.ViaGesture, null)
            } else {
                TrackingState.HiddenTracking
            }
        }
        val areaFinderButton = combine(tripMapStateRepository.pickupMode, mapMovement) { mode, movement ->
            ResolveMapVisibility()(mode, false, movement)
        }
        val pickupStopPreviewButton = combine(zenteVanState, tripInfo, mapMovement) { state, trip, movement ->
            if (configProvider.readValue(DebugConfigKeys.pickupStopPreview) &&
                state is ZenteVanState.BoardingPass.BeforePickup && trip?.pickupStop != null
            ) {
                SheetDisplay.ShownDisplay(movement !is MapCameraTransition.TransitionTrigger.ViaGesture)
            } else {
                SheetDisplay.HiddenDisplay
            }
        }

        val setViewState = ViewStateSetterReference(mutableViewState)
        CombinedTripMapStateFlow(
            tripMapStateRepository.sheetAnchorState,
            navigateButton,
            zoomButton,
            backButton,
            tripMapStateProvider.observeState(),
            areaFinderButton,
            pickupStopPreviewButton,
        ).flowOn(defaultDispatcher)
            .distinctUntilChanged()
            .onEach { state ->
                val previous = viewState.value?.vehicleButtonState
                setViewState(state)
                // A vehicle fixed for the trip ends the pending assignment and its information.
                if (previous is TripDisplayState.NotFixed && state.vehicleButtonState !is TripDisplayState.NotFixed) {
                    send(ViewEvent.DismissVehicleAssignmentInformation)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onSensorBearingState(state: OrientationHelper.SensorBearingState) {
        sensorBearing.value = state
    }

    private fun send(event: ViewEvent) {
        events.value = Event(event)
    }

    /** The location finder: the camera follows the customer. */
    fun onContinueTrackingLocation() {
        analytics.trackEvent(Action2.ActionZoomChangeFromBoardingPass)
        tripMapStateRepository.setLockState(LockState.LockedByLocationFinder)
    }

    /** The vehicle button: the camera follows the vehicle. */
    fun vehicleButtonClicked() {
        analytics.trackEvent(Action2.ActionVehicleTrackingChange)
        tripMapStateRepository.setLockState(LockState.LockedByVehicle)
    }

    /** The pending assignment card shows its information once a trip, until acknowledged. */
    fun onPendingAssignmentCardClicked() {
        val tripId = viewState.value?.vehicleButtonState?.tripId
        if (tripId != null && tripId != currentLabel) send(ViewEvent.ShowVehicleAssignmentInformation)
    }

    fun onPickupStopPreviewClicked() {
        if (viewState.value?.pickupStopPreviewButtonState is SheetDisplay.ShownDisplay) {
            send(ViewEvent.NavigateToPickupStopPreview)
        }
    }

    /** The area finder zooms to the other end's areas: the pickup areas from drop-off, and back. */
    fun onAreaFinderClicked() {
        val state = zenteVanStateRepository.zenteVanState.value
        val mode = tripMapStateRepository.pickupMode.value
        viewModelScope.launch {
            (zoomToOrderAreas(state, mode, orderZoomData.value, Unit) ?: zoomToTripAreas(mode, tripZoomData.value))
                ?.let(mapZoomRepository::setConfig)
        }
        when (viewState.value?.areaFinderButtonState) {
            is SheetVisibility.DropOffVisibility -> {
                analytics.trackEvent(Action2.ActionZoomToPickupArea)
                tripMapStateRepository.setPickupMode(PickupMode.PickupOnlyMode)
            }
            is SheetVisibility.PickupVisibility -> {
                analytics.trackEvent(Action2.ActionZoomToDeliveryArea)
                tripMapStateRepository.setPickupMode(PickupMode.DropOffMode)
            }
            else -> Unit
        }
    }

    fun onBackClicked() {
        (viewState.value?.backButtonState as? TrackingState.ShownTracking)?.trackingEvent?.let(analytics::trackEvent)
        send(ViewEvent.NavigateBack)
    }

    /**
     * The walking navigation: a choice of apps when Lazarillo is offered, otherwise Google Maps
     * after a confirmation.
     */
    fun onNextStopClicked() {
        val target = viewState.value?.navigateButtonState
        if (target == null || target is NavigationTarget.HiddenNavigation) return
        navigationApps = if (configProvider.readValue(DebugConfigKeys.navigationAppLazarillo)) {
            listOf(NavigationApp.GoogleMaps, NavigationApp.Lazarillo)
        } else {
            emptyList()
        }
        send(
            if (navigationApps.isEmpty()) {
                ViewEvent.ShowNavigationAppGoogleMapsDialog(
                    R.string.braroRaDialog_title,
                    R.string.braroRaDialog_description,
                    R.string.braroRaDialog_googleMapsButton,
                    R.string.braroRaDialog_dismissButton,
                )
            } else {
                ViewEvent.ShowNavigationAppOptionsDialog(
                    R.string.braroRaDialog_title,
                    R.string.braroRaDialog_optionsDescription,
                    R.string.braroRaDialog_dismissButton,
                    navigationApps,
                )
            },
        )
    }

    fun navigateWithGoogleMaps(location: Location) {
        send(ViewEvent.NavigateWalkWithGoogleMaps(location))
    }

    fun navigateWithApp(app: NavigationApp, location: Location, toPickup: Boolean) {
        when (app) {
            NavigationApp.GoogleMaps -> navigateWithGoogleMaps(location)
            NavigationApp.Lazarillo -> send(
                ViewEvent.NavigateWalkWithLazarillo(
                    location,
                    if (toPickup) R.string.map_pins_pickup else R.string.map_pins_destination,
                ),
            )
        }
    }
}
