/*
 * Holds a BookingRepository and a CoroutineDispatcher together as read-only properties.
 */
package app.booking.savings

import app.obmeria.BookingRepository
import kotlinx.coroutines.CoroutineDispatcher

class BookingDependencies(
    val zalroNorRepository: BookingRepository,
    val defaultDispatcher: CoroutineDispatcher,
)
