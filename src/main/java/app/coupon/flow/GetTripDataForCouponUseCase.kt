/*
 * Declares the trip-data lookup that both coupon calls share. Its work lives in the
 * tripDataForCoupon extension, which reads the booking repository and returns one of two results.
 */
package app.coupon.flow

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher
import app.obmeria.BookingRepository

internal class GetTripDataForCouponUseCase @Inject constructor(
    val zalroNorRepository: BookingRepository,
    val defaultDispatcher: DefaultDispatcher,
) {

    sealed interface TripDataResult {

        /**
         * Everything a coupon request needs, taken from the trip request and its selected offer.
         */
        data class Success(
            val tripId: String,
            val offerId: String,
            val serviceAreaUuid: String,
            val passengerCount: Int,
            val passengerInfo: PassengerInfo,
            val offerPrice: Money,
            val startOfPickupWindow: Instant,
        ) : TripDataResult

        data object Error : TripDataResult
    }
}
