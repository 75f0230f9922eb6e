/*
 * Holds one request to compute reductions for a trip: the trip and service-area ids, the passenger
 * count and info, the candidate offers and how a coupon should be picked. It compares by value
 * over all six fields. hashCode mixes the same fields, so equal requests always hash alike and can
 * serve as map keys.
 */
package pricing.reduction

import io.jallalio.neptune.shared.trip.flow.model.model.PassengerInfo

class CalculateReduction(
    val tripId: String,
    val serviceAreaUuid: String,
    val passengerCount: Int,
    val passengerInfo: PassengerInfo,
    val offers: List<Offer>,
    val couponChoice: CouponChoice,
) {
    /**
     * Fields are checked in the order they are declared. The offers list is compared element by
     * element using Offer.equals, so the same offers in a different order make the requests
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalculateReduction) return false

        if (tripId != other.tripId) return false
        if (serviceAreaUuid != other.serviceAreaUuid) return false
        if (passengerCount != other.passengerCount) return false
        if (passengerInfo != other.passengerInfo) return false
        if (offers != other.offers) return false
        if (couponChoice != other.couponChoice) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so field order affects the
     * result; passengerCount's Int hash is the count itself.
     */
    override fun hashCode(): Int {
        var result = tripId.hashCode()
        result = 31 * result + serviceAreaUuid.hashCode()
        result = 31 * result + passengerCount.hashCode()
        result = 31 * result + passengerInfo.hashCode()
        result = 31 * result + offers.hashCode()
        result = 31 * result + couponChoice.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalculateReduction(" +
                "tripId=$tripId, " +
                "serviceAreaUuid=$serviceAreaUuid, " +
                "passengerCount=$passengerCount, " +
                "passengerInfo=$passengerInfo, " +
                "offers=$offers, " +
                "couponChoice=$couponChoice" +
                ")"
    }
}
