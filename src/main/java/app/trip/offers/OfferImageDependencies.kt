/*
 * Bundles the repositories and dispatcher handed to the trip info image collectors.
 */
package app.trip.offers

import app.obmeria.BookingRepository
import app.offer.image.OfferImageSource
import kotlinx.coroutines.CoroutineDispatcher

class OfferImageDependencies(
    val zalroNorRepository: BookingRepository,
    val improbableOfferImageRepository: OfferImageSource,
    val defaultDispatcher: CoroutineDispatcher
) {
}
