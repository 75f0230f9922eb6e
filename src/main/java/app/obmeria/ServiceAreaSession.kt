package app.obmeria

import booking.BookingParameters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the booking parameters (vehicle groups, service-area outlines) of the service area.
 */
interface ServiceAreaSession {
    /** The current booking parameters, null until fetched or after [reset]. */
    val controller: StateFlow<BookingParameters?>

    /** The booking parameters once fetched. */
    val bookingParameters: Flow<BookingParameters>
        get() = controller.filterNotNull()

    /** Fetches the booking parameters anew (or from the cache while it is fresh). */
    fun refresh()

    /** Clears the cached booking parameters. */
    fun reset()
}
