/*
 * Open view model that gathers the map's state holders and item stores and turns their flows into
 * state the map screen can observe. The item stores passed to the constructor stay public as
 * fields, so the screen side can reach the store for each item type. In init, two collectors start
 * in viewModelScope. One merges Play Services availability with the configuration holder's state
 * and loading flows into interactionState. The other debounces zoom configs and feeds them to a
 * MapZoomStateHandler built on this instance. Both stop when the view model is cleared.
 */
package io.jallalio.neptune.shared.map.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.items.CustomerItem
import app.map.items.MapGestureMode
import app.map.items.MinimisedItem
import app.map.items.ServiceAreaBoundingBoxItem
import app.map.items.ServiceAreaOutlineItem
import app.map.items.ServiceAreasItem
import app.map.items.StopAreaItem
import app.map.items.StopAreaLabelItem
import app.map.items.StopItem
import app.map.items.TripEndpointItem
import app.map.items.VehicleWithBearingItem
import app.map.items.WalkingRoutePolylineItem
import app.map.items.ZoomLevel
import app.state2.ConfigHolder
import app.state2.ScreenStateHolder
import app.state2.StatusHolder
import app.map2.collectObserver
import app.map2.MapZoomStateHandler
import app.mapitems.MapItemStore
import app.mapitems.TypedMapItemStore
import app.util.event.Event
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import play.services.PlayServicesAvailabilityHolder

open class MapViewModel(
    val mapMovementRepository: StatusHolder,
    val mapConfigurationRepository: ScreenStateHolder,
    val mapZoomRepository: ConfigHolder,
    isGooglePlayServicesAvailable: PlayServicesAvailabilityHolder,
    getStopItemOperations: TypedMapItemStore<StopItem>,
    getStopAreaItemOperations: TypedMapItemStore<StopAreaItem>,
    getServiceAreaBoundingBoxItemOperations: MapItemStore<ServiceAreaBoundingBoxItem>,
    getServiceAreaOutlineItemOperations: MapItemStore<ServiceAreaOutlineItem>,
    getServiceAreasItemOperations: MapItemStore<ServiceAreasItem>,
    getCustomerItemOperations: TypedMapItemStore<CustomerItem>,
    getStopAreaLabelItemOperations: TypedMapItemStore<StopAreaLabelItem>,
    getVehicleWithBearingItemsOperations: TypedMapItemStore<VehicleWithBearingItem>,
    getWalkingRoutePolylineItemOperations: TypedMapItemStore<WalkingRoutePolylineItem>,
    getTripEndpointItemOperations: TypedMapItemStore<TripEndpointItem>,
    getMinimisedItemOperations: TypedMapItemStore<MinimisedItem>,
) : ViewModel() {

    /**
     * Callers can read the two properties without checking the subtype, since Unavailable keeps
     * the defaults of disabled gestures and no camera animation.
     */
    sealed class MapAvailability {
        open val mapInteractionState: MapGestureMode = MapGestureMode.Disabled
        open val isMapAnimateCameraEnabled: Boolean = false

        data object Unavailable : MapAvailability()

        data class Available(
            override val mapInteractionState: MapGestureMode,
            override val isMapAnimateCameraEnabled: Boolean,
        ) : MapAvailability()
    }

    /**
     * A zoom is asked for in one of two ways: a single location with a zoom level, or a list of
     * bounding locations with padding given in dp.
     */
    sealed class ZoomRequest {

        data class ZoomToLocation(
            val location: Location,
            val zoomLevel: ZoomLevel
        ) : ZoomRequest()

        data class ZoomToBounds(
            val bounds: List<Location>,
            val zoomPaddingInDp: Float,
        ) : ZoomRequest()
    }

    /**
     * Each store is exposed unchanged under a shorter name; this class does no work with them
     * itself.
     */
    val stopItemOperations = getStopItemOperations
    val stopAreaItemOperations = getStopAreaItemOperations
    val serviceAreaBoundingBoxItemOperations = getServiceAreaBoundingBoxItemOperations
    val serviceAreaOutlineItemOperations = getServiceAreaOutlineItemOperations
    val serviceAreasItemOperations = getServiceAreasItemOperations
    val customerItemOperations = getCustomerItemOperations
    val stopAreaLabelItemOperations = getStopAreaLabelItemOperations
    val vehicleWithBearingItemOperations = getVehicleWithBearingItemsOperations
    val walkingRoutePolylineItemOperations = getWalkingRoutePolylineItemOperations
    val tripEndpointItemOperations = getTripEndpointItemOperations
    val minimisedItemOperations = getMinimisedItemOperations
    /**
     * Starts as Unavailable, so gestures stay disabled and camera animation stays off until the
     * combined flow in init first emits.
     */
    val interactionState = MutableStateFlow<MapAvailability>(MapAvailability.Unavailable)

    /**
     * Holds the latest zoom request wrapped in Event, or null before any request; nothing in this
     * class writes it.
     */
    val zoomTarget: MutableStateFlow<Event<ZoomRequest>?> = MutableStateFlow(null)

    init {
        // combine emits only after each of the three flows has emitted once, then re-runs on any
        // new value from any of them. The loading flow's value becomes isMapAnimateCameraEnabled.
        combine(
            isGooglePlayServicesAvailable.availabilityFlow,
            mapConfigurationRepository.getStateFlow(),
            mapConfigurationRepository.getLoadingFlow(),
        ) { isAvailable, interactionState, isAnimateCameraEnabled ->
            if (isAvailable) {
                // Available is chosen only when Play Services are reported available; otherwise
                // any state and loading values give Unavailable.
                MapAvailability.Available(interactionState, isAnimateCameraEnabled)
            } else {
                MapAvailability.Unavailable
            }
        }.onEach(interactionState::emit)
            .launchIn(viewModelScope)

        // debounce(5L) passes a zoom config only after 5 ms with no newer one. For example,
        // configs at 0 ms and 3 ms yield just the 3 ms value, delivered at about 8 ms.
        mapZoomRepository.getConfigFlow().debounce(5L)
            .onEach(collectObserver(MapZoomStateHandler(this)))
            .launchIn(viewModelScope)
    }

    // Shares the latest list of the given flow in the view model scope, starting with an empty list.
    fun <T> stateIn(flow: Flow<List<T>>): StateFlow<List<T>> =
        flow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
