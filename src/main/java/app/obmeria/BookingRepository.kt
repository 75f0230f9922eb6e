package app.obmeria

import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

import app.util3.Optional
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxjava3.subjects.Subject

/**
 * Holds the state of the current trip request and trip booking.
 */
interface BookingRepository {

    /**
     * Cancels the given prebooked trip.
     */
    suspend fun cancelPrebooking(trip: PrebookingCancelTrip): PrebookingCancelTripResult

    /**
     * Orders the given [OrderTrip] and records the booked trip ID or an active trip event depending on the result.
     */
    suspend fun orderTrip(trip: OrderTrip): OrderTripResult
    /**
     * Emits true while at least one orderTrip call is running.
     */
    val orderInProgress: StateFlow<Boolean>

    /**
     * Flow that emits the ID of the trip that was booked or `null` if no booking has succeeded yet or the ID was
     * cleared.
     */
    fun getBookedTripId(): StateFlow<String?>

    /**
     * Flow that emits an [Event] if booking has been unsuccessful because the user has an active trip.
     */
    fun getActiveTripEvent(): MutableStateFlow<Event<Unit>?>

    /**
     * Whether the booking was confirmed.
     */
    fun isConfirmed(): Boolean

    /**
     * Clears stored booking ID and resets it to null.
     */
    fun clearBookedTripId()

    /**
     * Returns a flow of the currently present instance of [RequestTripInfo].
     */
    fun getRequestTripInfo(): StateFlow<RequestTripInfo?>

    /**
     * Returns a subject emitting the currently present instance of [RequestTripInfo].
     */
    fun getRequestTripInfoStream(): Subject<Optional<RequestTripInfo>>

    /**
     * Sets the selected offer within the present [RequestTripInfo] instance. Does nothing if there is none.
     */
    fun selectOffer(offer: Offer?)

    /**
     * Requests the given [RequestTrip] and stores the resulting [RequestTripInfo] on success.
     */
    suspend fun requestTrip(trip: RequestTrip): RequestTripResult
    /**
     * Emits true while at least one requestTrip call is running.
     */
    val requestInProgress: StateFlow<Boolean>
    /**
     * Sets the flag returned by isConfirmed.
     */
    fun setConfirmed(confirmed: Boolean)
    /**
     * Clears the current RequestTripInfo, emitting null to both its flows, and sets confirmed back
     * to false; the booked trip ID is left as it is.
     */
    fun reset()
}
