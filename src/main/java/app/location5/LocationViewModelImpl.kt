/*
 * Turns the location provider's event flow into availability states and fans them out to an RxJava
 * BehaviorSubject and two StateFlows. The init block collects events in a scope built on the given
 * dispatcher. Each non-null location is saved to storage first, then mapped to Available or
 * NotAvailable and written to all three holders. clearLocation seeds the subject and locationState
 * with the last stored location before it calls the provider with the given id.
 */
package app.location5

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.location4.LocationAvailability
import app.location4.LocationAvailability.Available
import app.location4.LocationAvailability.NotAvailable
import app.location3.LocationProvider
import app.location4.LocationResolution
import io.jallalio.neptune.contract.model.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable

internal class LocationViewModelImpl(
    private val locationClient: LocationProvider,
    internal val locationStorage: app.location6.LocationProvider,
    defaultDispatcher: CoroutineDispatcher,
) : LocationViewModel {

    private val scope = createCoroutineScope(defaultDispatcher)

    override val statusFlow: Flow<LocationResolution> = locationClient.locationState

    override val sharedStatus: Observable<LocationResolution> =
        locationClient.locationState.asObservable()

    /**
     * Starts at NotAvailable, so each new observer gets a current state at once.
     */
    internal val statusSubject =
        BehaviorSubject.createDefault<LocationAvailability>(LocationAvailability.NotAvailable)

    override val statusEvents: Observable<LocationAvailability> = statusSubject

    override val activeStates: Observable<LocationAvailability> =
        statusSubject.filter(ActiveLocationFilter)

    override val locationState = MutableStateFlow<LocationAvailability>(NotAvailable)

    override val latestState = MutableStateFlow<LocationAvailability>(NotAvailable)

    /**
     * Null unless locationState currently holds an Available state.
     */
    override val location: Location?
        get() = (locationState.value as? Available)?.location

    init {
        // onEach runs LocationSaveJob before the element reaches StatusFlowMapper, so storage is
        // updated before the new state is published.
        StatusFlowMapper(locationClient.locationEvents.onEach(LocationSaveJob(this)), this)
            .onEach(StatusUpdateJob(this))
            .launchIn(scope)
    }

    override fun subscribe(subscriber: String) {
        locationClient.unsubscribe(subscriber)
    }

    override fun clearLocation(subscriber: String) {
        // This path leaves latestState unchanged, and when storage returns null only the subscribe
        // call runs.
        scope.launch {
            val cachedLocation = locationStorage.fetchLastLocation()
            if (cachedLocation != null) {
                val cachedStatus = Available(cachedLocation, true)
                statusSubject.onNext(cachedStatus)
                locationState.value = cachedStatus
            }
            locationClient.subscribe(subscriber)
        }
    }

    // Lets through only states that do not come from the cache.
    private object ActiveLocationFilter : Predicate<LocationAvailability> {
        override fun test(value: LocationAvailability): Boolean =
            value is NotAvailable || value is Available && !value.isFromCache
    }
}
