/*
 * Suspending source of booking parameters, returning a success or error result.
 */
package trip.bookingparameters

import booking.BookingResult

interface BookingParametersSource {
    suspend fun load(): BookingResult
}
