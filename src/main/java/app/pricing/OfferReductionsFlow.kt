package app.pricing

import app.obmeria.BookingRepository
import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import pricing.reduction.CalculateReduction
import pricing.reduction.Offer

/**
 * Acquires the price reductions of the present request's offers with the chosen coupon, again for
 * each new request or coupon choice (nothing else starts an acquisition; without it the
 * selected offer's price, and with it the order step, would stay loading). A session flow of
 * `ZenteVanLifecycleManagerImpl`; an equal request is not fetched again (`TripPelbeVoServiceImpl`).
 */
fun offerReductionsFlow(
    bookingRepository: BookingRepository,
    couponChoiceRepository: CouponChoiceRepository,
    tripPelbeVoService: TripPelbeVoService,
): Flow<Unit> =
    combine(bookingRepository.getRequestTripInfo().filterNotNull(), couponChoiceRepository.couponChoice) { info, couponChoice ->
        val request = info.tripRequest
        val offers = (info.offers + info.expressOffers + info.wheelchairOffers + listOfNotNull(info.autonomousOffer))
            .distinctBy { it.id }
        tripPelbeVoService.acquireReduction(
            CalculateReduction(
                request.tripId,
                request.serviceAreaUuid,
                request.seatInfo.adults + request.seatInfo.children,
                PassengerInfo(request.seatInfo.adults, request.seatInfo.children),
                offers.map { Offer(it.id, it.signedPrice.price, it.pickupTimeRange.start) },
                couponChoice,
            ),
        )
    }
