package app.trip.offers

import app.obmeria.BookingRepository
import rj0.DefaultDispatcher
import app.offerimage.ImprobableOfferImageRepository

/**
 * Passed to TripInfoCollector, which loads the offer SVG through improbableOfferImageRepository.
 */
class OfferImageDependencies(
    val zalroNorRepository: BookingRepository,
    val improbableOfferImageRepository: ImprobableOfferImageRepository,
    val defaultDispatcher: DefaultDispatcher
) {
}
