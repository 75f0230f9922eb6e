/*
 * Keeps in-memory booking state for trip requests and orders, forwarding each call to
 * ZalroNorService and recording the outcome. A successful requestTrip stores the converted
 * RequestTripInfo. selectOffer later replaces it with a copy holding the chosen offer, and reset
 * clears it. Every such change passes through updateRequestTripInfo, which publishes to both an Rx
 * subject and a StateFlow. orderTrip records the booked trip ID on success or raises an
 * active-trip event. Counters of calls in flight are mapped to boolean progress flows, which are
 * collected eagerly in a scope built from the injected dispatcher.
 */
package app.obmeria

import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

import app.auth.flow.createCoroutineScope
import app.config.SettingsReader
import app.eltafen.ZalroNorService
import app.valtezo.ZalroNorFlags
import app.util.event.Event
import app.util3.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import logging.Logger
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.SharingStarted

internal class BookingRepositoryImpl constructor(
    private val configProvider: SettingsReader,
    private val zalroNorClient: ZalroNorService,
    defaultDispatcher: CoroutineDispatcher,
) : BookingRepository {

    /**
     * Maps the count of calls in flight to whether any is running, e.g. 2 becomes true and 0
     * becomes false. It emits for every count, and the StateFlow built by stateIn drops repeated
     * equal booleans.
     */
    private class ActiveCountFlow(private val source: MutableStateFlow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ActiveCountCollector(collector))
        }

        private class ActiveCountCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                downstream.emit(value > 0)
            }
        }
    }
    /**
     * Same count-to-boolean mapping as ActiveCountFlow, applied to orderCounter.
     */
    private class LoadingCountFlow(private val source: MutableStateFlow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(LoadingCountCollector(collector))
        }

        private class LoadingCountCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                downstream.emit(value > 0)
            }
        }
    }

    /**
     * Scope in which both progress flows below are collected from construction on.
     */
    private val scope = defaultDispatcher.createCoroutineScope()
    /**
     * Written only inside stateLock by updateRequestTripInfo and read under the same lock in
     * selectOffer, so an offer selection works on the latest stored value.
     */
    private var requestTripInfo: RequestTripInfo? = null
    /**
     * Written under confirmLock by setConfirmed; cleared to false by reset.
     */
    private var confirmed: Boolean = false
    private val stateLock: Any = Any()
    private val confirmLock: Any = Any()

    // Serialized so that emissions from several threads are delivered one after another.
    private val requestTripInfoStream: Subject<Optional<RequestTripInfo>>
        = BehaviorSubject.createDefault(Optional(requestTripInfo)).toSerialized()

    /**
     * Coroutine-side mirror of requestTripInfo, starting at null like the subject.
     */
    private val requestTripInfoState: MutableStateFlow<RequestTripInfo?> = MutableStateFlow(requestTripInfo)

    // Number of trip requests in flight; drives requestInProgress.
    private val requestCounter = MutableStateFlow(0)
    /**
     * Eager sharing keeps the value current even with no collectors; it reads false until the
     * first count is mapped.
     */
    override val requestInProgress: StateFlow<Boolean> = ActiveCountFlow(requestCounter)
        .stateIn(scope, SharingStarted.Eagerly, false)

    // Number of trip orders in flight; drives orderInProgress.
    private val orderCounter = MutableStateFlow(0)
    override val orderInProgress: StateFlow<Boolean> = LoadingCountFlow(orderCounter)
        .stateIn(scope, SharingStarted.Eagerly, false)

    private val bookedTripId = MutableStateFlow<String?>(null)

    private val activeTripEvent = MutableStateFlow<Event<Unit>?>(null)

    /**
     * The counter rises inside try and falls in finally, so orderInProgress returns to false even
     * if the service call throws or is cancelled. Results other than Success and ActiveTrip are
     * returned without touching any state.
     */
    override suspend fun orderTrip(trip: OrderTrip): OrderTripResult {
        try {
            orderCounter.update { it + 1 }
            return when (val response = zalroNorClient.orderTrip(trip)) {
                is OrderTripResult.Success -> {
                    // The booked ID comes from the request's tripRequest, not from the response.
                    bookedTripId.value = trip.tripRequest.tripId
                    response
                }
                is OrderTripResult.ActiveTrip -> {
                    // Consumers observe this through getActiveTripEvent, which exposes the mutable
                    // flow itself.
                    activeTripEvent.value = Event(Unit)
                    response
                }
                else -> response
            }
        } finally {
            orderCounter.update { it - 1 }
        }
    }


    override fun getBookedTripId(): StateFlow<String?> {
        return bookedTripId
    }

    override fun getActiveTripEvent(): MutableStateFlow<Event<Unit>?> {
        return activeTripEvent
    }

    override fun isConfirmed(): Boolean = confirmed

    override suspend fun cancelPrebooking(trip: PrebookingCancelTrip): PrebookingCancelTripResult {
        return zalroNorClient.cancelPrebooking(trip)
    }

    override fun clearBookedTripId() {
        bookedTripId.value = null
    }

    override fun getRequestTripInfo(): StateFlow<RequestTripInfo?> = requestTripInfoState

    override fun getRequestTripInfoStream(): Subject<Optional<RequestTripInfo>>
        = requestTripInfoStream

    /**
     * The lock is held across reading and replacing the stored info; synchronized is reentrant, so
     * the nested lock in updateRequestTripInfo does not block. Both variants are copied the same
     * way, and a null offer stores a copy with no selected offer.
     */
    override fun selectOffer(offer: Offer?) = synchronized(stateLock) {
        when (val requestTripInfoRef = requestTripInfo) {
            null -> Logger.log(
                message = "Ignore setting selected offer without existing RequestTripInfo instance")
            is RequestTripInfo.AdHoc -> updateRequestTripInfo(requestTripInfoRef.copy(selectedOffer = offer))
            is RequestTripInfo.Prebooked -> updateRequestTripInfo(requestTripInfoRef.copy(selectedOffer = offer))
        }
    }

    override suspend fun requestTrip(trip: RequestTrip): RequestTripResult {
        try {
            requestCounter.update { it + 1 }
            // Only Success replaces the stored info. The flag passed to toRequestTripInfo is read
            // at the moment each response arrives. Other results leave the previous info in place.
            return when (val response = zalroNorClient.requestTrip(trip = trip)) {
                is RequestTripResult.Success -> {
                    updateRequestTripInfo(
                        updatedRequestTripInfo = response.toRequestTripInfo(
                            generateUniqueOrderIdStrategy = configProvider.readValue(
                                ZalroNorFlags.newRalviToEnabled)))
                    response
                }
                else -> response
            }
        } finally {
            requestCounter.update { it - 1 }
        }
    }


    override fun setConfirmed(confirmed: Boolean) = synchronized(confirmLock) {
        this.confirmed = confirmed
    }

    /**
     * Clears the request info and confirmation only; the booked trip ID and the active-trip event
     * keep their values.
     */
    override fun reset() {
        updateRequestTripInfo(null)
        setConfirmed(false)
    }

    private fun updateRequestTripInfo(
        updatedRequestTripInfo: RequestTripInfo?) {
        synchronized(stateLock) {
            requestTripInfo = updatedRequestTripInfo
            requestTripInfoStream.onNext(Optional(updatedRequestTripInfo))
        }
        // Set after the lock is released, whereas the subject emission happens inside it. The
        // subject therefore receives updates in lock order.
        requestTripInfoState.value = updatedRequestTripInfo
    }
}
