/*
 * Exposes a BookingRepository as a public property and declares nothing else.
 */
package trip.booking.flow

import app.obmeria.BookingRepository

class ZalroNorSource(val zalroNorRepository: BookingRepository)
