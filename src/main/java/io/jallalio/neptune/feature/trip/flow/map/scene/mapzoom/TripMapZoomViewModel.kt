package io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom

import androidx.lifecycle.ViewModel
import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.map.items.MapZoomState
import mapitems.ZoomTransition
import app.state2.ConfigHolder
import rxinterop.toObservable
import rxutils.addTo
import rxutils.store
import service.area.ServiceArea2
import app.servicearea.cache.ServiceAreaCache
import app.altatro.ZenteVanStateRepository
import tripzoom.InitialZoomBoundsAccumulator
import tripzoom.InitialZoomBoundsCalculator
import tripzoom.InitialZoomBoundsFilter
import tripzoom.InitialZoomBoundsMapper
import tripzoom.InitialZoomLocationFlow
import tripzoom.ZoomBoundsAccumulator
import app.tripmap.ZoomBoundsCalculator
import tripzoom.ZoomBoundsFilter
import tripzoom.ZoomBoundsMapper
import app.tripmap.ZoomBoundsProvider
import tripzoom.ZoomLocationFlow
import app.tripmap.ZoomTargetProvider
import app.trip.waypoints.ServiceAreaState
import app.fragment.TripZoomBoundsConsumer

/**
 * Keeps the map zoom in ConfigHolder in step with the trip flow state, the service areas and the
 * pickup and dropoff locations.
 */
open class TripMapZoomViewModel(
    serviceAreaRepository: ServiceAreaCache,
    private val mapZoomRepository: ConfigHolder,
    zenteVanStateRepository: ZenteVanStateRepository,
    tripPreferencesRepository: TripPreferencesRepository,
    getTripInitialZoomBounds: ZoomBoundsProvider,
    private val getTripZoomBounds: ZoomTargetProvider,
) : ViewModel() {

    /**
     * Holds subscriptions that live until onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the ongoing trip zoom streams. They are cleared on most flow state changes and in
     * onCleared.
     */
    private val stateDisposables = CompositeDisposable()
    private var serviceAreas: List<ServiceArea2> = emptyList()
    private var flowState: ZenteVanState? = null
    private var pickupLocation: NamedLocation? = null
    private var dropoffLocation: NamedLocation? = null

    init {
        serviceAreaRepository.getServiceAreasRelay().subscribeBy {
            serviceAreas = it
            // Service areas and flow state can arrive in either order. Re-zooming here covers an
            // OutOfServiceArea state that was seen before the areas loaded.
            zoomToServiceArea()
        }
        zenteVanStateRepository.getZenteVanStateStream().subscribeBy { state ->
            flowState = state
            // flowState is set before this point so the zoom helpers see the new state. Null and
            // BoardingPass keep the running zoom streams; every other state drops them.
            when (state) {
                null -> Unit
                is ZenteVanState.AddressSelection -> clearStateSubscriptions()
                is ZenteVanState.Preferences -> {
                    clearStateSubscriptions()
                    zoomToPickupAndDropoff()
                }
                is ZenteVanState.OutOfServiceArea -> {
                    clearStateSubscriptions()
                    zoomToServiceArea()
                }
                is ZenteVanState.Order -> clearStateSubscriptions()
                is ZenteVanState.WaitingForTripCommitment -> clearStateSubscriptions()
                is ZenteVanState.BoardingPass -> Unit
            }
        }
        // Pickup and dropoff each trigger a re-zoom. zoomToPickupAndDropoff acts only in
        // Preferences and only once both are set.
        tripPreferencesRepository.getPickupStream().subscribeBy {
            pickupLocation = it.value
            zoomToPickupAndDropoff()
        }
        tripPreferencesRepository.getDropoffStream().subscribeBy {
            dropoffLocation = it.value
            zoomToPickupAndDropoff()
        }
        // Accumulates from an empty list, filters and maps to a zoom target. Each emission sets
        // the zoom and then starts the ongoing zoom stream.
        Observable.combineLatest(
            getTripInitialZoomBounds.zenteVanStateRepository.getZenteVanStateStream(),
            getTripInitialZoomBounds.tripInfoRepository.getData(),
            getTripInitialZoomBounds.locationAvailabilityRepository.getLocationAvailabilityStream(),
            InitialZoomLocationFlow(getTripInitialZoomBounds.userLocationRepository.getUserLocation()).toObservable(),
            InitialZoomBoundsCalculator(getTripInitialZoomBounds),
        )
            .scan(ArrayList(), InitialZoomBoundsAccumulator)
            .filter(InitialZoomBoundsFilter)
            .map(InitialZoomBoundsMapper)
            .subscribeBy {
                Logger.debug("onTripInitialZoomBounds - $it")
                when (it) {
                    is ZoomBoundsProvider.ZoomState.ZoomLocation -> {
                        mapZoomRepository.setZoomState(
                            zoomState = MapZoomState.ZoomToLocation(
                                locationCoordinate = it.location,
                                transitionType = ZoomTransition.Default,
                            ),
                        )
                    }
                    is ZoomBoundsProvider.ZoomState.ZoomBounds -> {
                        zoomToLocations(
                            locations = it.bounds,
                            state = it.state,
                        )
                    }
                }
                // This subscription goes into stateDisposables, so clearStateSubscriptions stops
                // it.
                Observable.combineLatest(
                    getTripZoomBounds.zoomEventRepository.getZoomEventStream(),
                    getTripZoomBounds.zenteVanStateRepository.getZenteVanStateStream(),
                    getTripZoomBounds.tripInfoRepository.getData(),
                    ZoomLocationFlow(getTripZoomBounds.userLocationRepository.getUserLocation()).toObservable(),
                    getTripZoomBounds.locationAvailabilityRepository.getLocationAvailabilityStream(),
                    ZoomBoundsCalculator(getTripZoomBounds),
                )
                    .scan(ArrayList(), ZoomBoundsAccumulator)
                    .filter(ZoomBoundsFilter)
                    .map(ZoomBoundsMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TripZoomBoundsConsumer(this))
                    .addTo(stateDisposables)
            }
    }

    /**
     * Disposes both the lifetime and the state subscriptions.
     */
    override fun onCleared() {
        disposables.clear()
        clearStateSubscriptions()
    }

    /**
     * Acts only in OutOfServiceArea. If no loaded area matches serviceAreaId, it logs a warning
     * and leaves the zoom unchanged.
     */
    private fun zoomToServiceArea() {
        (flowState as? ZenteVanState.OutOfServiceArea)?.also { state ->
            val serviceArea = serviceAreas.firstOrNull { it.id == state.serviceAreaId }
            if (serviceArea != null) {
                zoomToLocations(
                    locations = serviceArea.locationAttributes.geometry.polygon.coordinates,
                    state = ServiceAreaState.OutOfServiceArea,
                )
            } else {
                Logger.warn("Could not determine service area for zenteVanState=$state")
            }
        }
    }

    private fun zoomToPickupAndDropoff() {
        // Local copies let the null checks smart-cast the mutable properties.
        val pickupLocation = pickupLocation
        val dropoffLocation = dropoffLocation

        if (
            flowState is ZenteVanState.Preferences &&
            pickupLocation != null &&
            dropoffLocation != null
        ) {
            zoomToLocations(
                locations = listOf(pickupLocation.location, dropoffLocation.location),
                state = ServiceAreaState.DefaultServiceArea,
            )
        }
    }

    private fun clearStateSubscriptions() {
        stateDisposables.clear()
    }

    /**
     * Work runs on the io scheduler and results are delivered on the main thread, so the fields
     * above are only touched from there. The subscriptions last until onCleared.
     */
    private fun <T> Observable<T>.subscribeBy(function: (T) -> Unit) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { function(it) }
            .store(into = disposables)
    }

    private fun zoomToLocations(locations: List<Location>, state: ServiceAreaState) {
        // Padding is 88 - 8 = 80 dp around pickup and dropoff, and 10 - 8 = 2 dp around an
        // out-of-service area polygon.
        val zoomPadding = when (state) {
            is ServiceAreaState.DefaultServiceArea -> 88f
            is ServiceAreaState.OutOfServiceArea -> 10f
        } - 8

        mapZoomRepository.setZoomState(
            zoomState = MapZoomState.ZoomToBounds(
                locations = locations,
                paddingDp = zoomPadding,
            ),
        )
    }
}
