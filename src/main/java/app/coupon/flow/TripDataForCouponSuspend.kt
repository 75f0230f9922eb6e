/*
 * Pulls the values a coupon request needs from the booking repository's current request-trip info.
 * It turns that info into Success, or logs why it cannot and returns Error.
 */
package app.coupon.flow

import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo
import logging.Logger

/**
 * logTag prefixes each error log, so with "Getting coupons for offer" a missing offer logs
 * "Getting coupons for offer: no selected Offer". Only the current value is read, and later
 * updates are not awaited.
 */
internal suspend fun GetTripDataForCouponUseCase.tripDataForCoupon(logTag: String): GetTripDataForCouponUseCase.TripDataResult =
    when (
        val info = zalroNorRepository
            .getRequestTripInfo()
            .value as RequestTripInfo?
    ) {
        null -> {
            Logger.error("$logTag: RequestTripInfo null")
            GetTripDataForCouponUseCase.TripDataResult.Error
        }

        else -> {
            when (val selectedOffer = info.selectedOffer) {
                null -> {
                    Logger.error("$logTag: no selected Offer")
                    GetTripDataForCouponUseCase.TripDataResult.Error
                }

                else -> {
                    val tripRequest = info.tripRequest

                    // passengerCount is taken from seatInfo.seats, while PassengerInfo copies
                    // adults and children separately. The price and the pickup start come from the
                    // selected offer.
                    GetTripDataForCouponUseCase.TripDataResult.Success(
                        tripId = tripRequest.tripId,
                        offerId = selectedOffer.id,
                        serviceAreaUuid = tripRequest.serviceAreaUuid,
                        passengerCount = tripRequest.seatInfo.seats,
                        passengerInfo = PassengerInfo(
                            adults = tripRequest.seatInfo.adults,
                            children = tripRequest.seatInfo.children,
                        ),
                        offerPrice = selectedOffer.signedPrice.price,
                        startOfPickupWindow = selectedOffer.pickupTimeRange.start,
                    )
                }
            }
        }
    }
