/*
 * Drives the trip map's camera by writing zoom targets into the ConfigHolder, combining service
 * areas, the trip flow state, the chosen origin and destination, and several trip and location
 * streams. The subscriptions built in init cache their latest values in the private fields and
 * call the zoom helpers. Most zoom paths end in zoomToLocations; a ZoomLocation state calls
 * setConfig directly. An outer combined stream yields initial zoom bounds and, on each emission,
 * starts an inner stream of follow-up bounds kept in stateDisposables, which most flow-state
 * changes clear. All subscriptions subscribe on the io scheduler and deliver on the main thread.
 */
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
import app.map.items.ZoomLevel
import app.state2.ConfigHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.util3.Optional
import kotlinx.coroutines.rx3.asObservable
import app.money.addTo
import service.area.ServiceArea
import app.servicearea.cache.ServiceAreaCache
import app.altatro.ZenteVanStateRepository
import app.tripmap.LastTwoZoomBuffer
import app.tripmap.BoardingPassCombiner
import app.tripmap.ZoomBoundsUsabilityFilter
import app.tripmap.LastValueMapper
import app.tripmap.LocationFlowProvider
import tripzoom.ZoomBoundsAccumulator
import app.tripmap.ZoomBoundsCalculator
import tripzoom.ZoomBoundsFilter
import tripzoom.ZoomBoundsMapper
import app.tripmap.ZoomBoundsProvider
import app.tripmap.ZoomTargetProvider
import app.trip.waypoints.ServiceAreaState
import app.fragment.TripZoomBoundsConsumer

open class TripMapZoomViewModel(
    serviceAreaRepository: ServiceAreaCache,
    internal val mapZoomRepository: ConfigHolder,
    zenteVanStateRepository: ZenteVanStateRepository,
    tripPreferencesRepository: TripPreferencesRepository,
    getTripInitialZoomBounds: ZoomBoundsProvider,
    private val getTripZoomBounds: ZoomTargetProvider,
) : ViewModel() {

    /**
     * Holds the subscriptions made in init; cleared only in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the inner zoom-bounds subscriptions, so clearing it stops follow-up zooming while
     * the init subscriptions stay alive.
     */
    private val stateDisposables = CompositeDisposable()
    /**
     * Latest values cached from the streams below; the zoom helpers read them, so a zoom happens
     * once every input it needs has arrived, in whatever order.
     */
    private var serviceAreas: List<ServiceArea> = emptyList()
    private var flowState: ZenteVanState? = null
    private var pickupLocation: NamedLocation? = null
    private var dropoffLocation: NamedLocation? = null

    init {
        // Whichever of service areas or flow state arrives last triggers the out-of-service-area
        // zoom, since zoomToServiceArea needs both.
        serviceAreaRepository.getServiceAreasRelay().subscribeBy {
            serviceAreas = it
            zoomToServiceArea()
        }
        zenteVanStateRepository.zenteVanStateStream.subscribeBy { state ->
            flowState = state
            // Every state except null and BoardingPass clears the inner zoom subscriptions, so
            // follow-up zooming only survives across BoardingPass updates.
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
        // Wrapping each value in Optional lets a cleared origin pass through Rx, which rejects
        // null items, and resets pickupLocation to null.
        tripPreferencesRepository.getOriginFlow().map(::Optional).asObservable().subscribeBy {
            pickupLocation = it.value
            zoomToPickupAndDropoff()
        }
        tripPreferencesRepository.getDestinationFlow().map(::Optional).asObservable().subscribeBy {
            dropoffLocation = it.value
            zoomToPickupAndDropoff()
        }
        // BoardingPassCombiner merges the five sources; combineLatest emits only after every
        // source has emitted once, then again on any later change.
        Observable.combineLatest(
            getTripInitialZoomBounds.zenteVanStateRepository.zenteVanStateStream,
            getTripInitialZoomBounds.tripInfoRepository.data,
            getTripInitialZoomBounds.locationRepository.statusEvents,
            LocationFlowProvider(getTripInitialZoomBounds.getVehicleLocation.buildMapFlow() as Flow<Location?>).asObservable(),
            BoardingPassCombiner(getTripInitialZoomBounds),
        )
            .scan(ArrayList(), LastTwoZoomBuffer)
            .filter(ZoomBoundsUsabilityFilter)
            .map(LastValueMapper)
            .subscribeBy {
                Logger.debug("onTripInitialZoomBounds - $it")
                // A ZoomLocation zooms to one point at the default level and throws if its
                // location is null; ZoomBounds goes through zoomToLocations with its own padding
                // state.
                when (it) {
                    is ZoomBoundsProvider.ZoomState.ZoomLocation -> {
                        mapZoomRepository.setConfig(
                            MapZoomState.ZoomToLocation(
                                location = it.location!!,
                                zoomLevel = ZoomLevel.Default,
                            ),
                        )
                    }
                    is ZoomBoundsProvider.ZoomState.ZoomBounds -> {
                        zoomToLocations(
                            locations = it.bounds,
                            state = it.zoomPadding,
                        )
                    }
                }
                // Each emission of the outer stream adds another inner subscription to
                // stateDisposables; earlier inner subscriptions stay active until a clearing state
                // arrives or onCleared runs.
                Observable.combineLatest(
                    getTripZoomBounds.tripMapStateRepository.lockState.asObservable(),
                    getTripZoomBounds.zenteVanStateRepository.zenteVanStateStream,
                    getTripZoomBounds.tripInfoRepository.data,
                    LocationFlowProvider(getTripZoomBounds.getVehicleLocation.buildMapFlow() as Flow<Location?>).asObservable(),
                    getTripZoomBounds.locationRepository.statusEvents,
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
     * Clears both containers; CompositeDisposable.clear disposes every subscription it holds.
     */
    override fun onCleared() {
        disposables.clear()
        clearStateSubscriptions()
    }

    /**
     * Does nothing unless the flow is OutOfServiceArea; then it zooms to the outline of the area
     * whose id matches the state, or logs a warning when no cached area matches, including before
     * any areas have loaded.
     */
    private fun zoomToServiceArea() {
        (flowState as? ZenteVanState.OutOfServiceArea)?.also { state ->
            val serviceArea = serviceAreas.firstOrNull { it.id == state.serviceAreaId }
            if (serviceArea != null) {
                zoomToLocations(
                    locations = serviceArea.locationAttributes.area.geometry.locations,
                    state = ServiceAreaState.OutOfServiceArea,
                )
            } else {
                Logger.warn("Could not determine service area for zenteVanState=$state")
            }
        }
    }

    private fun zoomToPickupAndDropoff() {
        // Copies the mutable properties into locals so the null checks below smart-cast and the
        // values cannot change between check and use.
        val pickupLocation = pickupLocation
        val dropoffLocation = dropoffLocation

        // Zooms only in the Preferences state with both ends known; if either location is missing,
        // the camera is left as it is.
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
     * Shared by the init subscriptions: work subscribes on io, results arrive on the main thread,
     * and each subscription is kept in disposables.
     */
    private fun <T : Any> Observable<T>.subscribeBy(function: (T) -> Unit) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { function(it) }
            .addTo(disposables)
    }

    internal fun zoomToLocations(locations: List<Location>, state: ServiceAreaState) {
        // The minus 8 applies to the result of the whole when: DefaultServiceArea gives 88 - 8 =
        // 80 dp of padding and OutOfServiceArea gives 10 - 8 = 2 dp.
        val zoomPadding = when (state) {
            is ServiceAreaState.DefaultServiceArea -> 88f
            is ServiceAreaState.OutOfServiceArea -> 10f
        } - 8

        mapZoomRepository.setConfig(
            MapZoomState.ZoomToBounds(
                bounds = locations,
                zoomPaddingInDp = zoomPadding,
            ),
        )
    }
}
