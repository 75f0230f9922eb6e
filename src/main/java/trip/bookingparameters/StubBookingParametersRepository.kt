/*
 * Always succeeds with no vehicle groups and no outlines, and makes no network call.
 */
package trip.bookingparameters

import booking.BookingParameters
import booking.BookingResult

class StubBookingParametersRepository : BookingParametersSource {
    override suspend fun load(): BookingResult.Success = BookingResult.Success(BookingParameters(emptyList(), emptyList()))
}
