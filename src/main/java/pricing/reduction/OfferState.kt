/*
 * Tracks the reduction state of a single offer through four cases: Initial and Loading carry no
 * data, Success carries the computed breakdown, and Error keeps just the offer id and its original
 * price. The class is sealed, so a when over it can be exhaustive. Initial and Loading are data
 * objects, so each has one instance, and its toString is just its name.
 */
package pricing.reduction

import io.jallalio.neptune.contract.model.Money

sealed class OfferState {
    data object Initial : OfferState()
    data object Loading : OfferState()
    /**
     * offerPrice, totalDiscount and effectivePrice are all held as given; nothing here computes
     * effectivePrice from the other two or checks them against each other.
     */
    class Success(
        val offerId: String,
        val serviceAreaUuid: String,
        val offerPrice: Money,
        val veldeVia: List<PricePart>,
        val packagePromo: PackagePromo?,
        val isCouponOfferable: Boolean,
        val totalDiscount: Money,
        val effectivePrice: Money,
        val signedPriceData: String,
    ) : OfferState() {
        /**
         * All nine fields take part, including the list of price parts, the optional promo and the
         * signedPriceData string, so two results differing only in that string are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (offerId != other.offerId) return false
            if (serviceAreaUuid != other.serviceAreaUuid) return false
            if (offerPrice != other.offerPrice) return false
            if (veldeVia != other.veldeVia) return false
            if (packagePromo != other.packagePromo) return false
            if (isCouponOfferable != other.isCouponOfferable) return false
            if (totalDiscount != other.totalDiscount) return false
            if (effectivePrice != other.effectivePrice) return false
            if (signedPriceData != other.signedPriceData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offerId.hashCode()
            result = 31 * result + serviceAreaUuid.hashCode()
            result = 31 * result + offerPrice.hashCode()
            result = 31 * result + veldeVia.hashCode()
            // packagePromo is nullable; Kotlin's hashCode on a nullable receiver yields 0 for
            // null, so a missing promo contributes 0 at this step rather than throwing.
            result = 31 * result + packagePromo.hashCode()
            // The Boolean is folded in as 1 or 0, so the flag changes the running hash by exactly
            // 1 before the next multiply by 31.
            result = 31 * result + (if (isCouponOfferable) 1 else 0)
            result = 31 * result + totalDiscount.hashCode()
            result = 31 * result + effectivePrice.hashCode()
            result = 31 * result + signedPriceData.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(" +
                    "offerId=$offerId, " +
                    "serviceAreaUuid=$serviceAreaUuid, " +
                    "offerPrice=$offerPrice, " +
                    "veldeVia=$veldeVia, " +
                    "packagePromo=$packagePromo, " +
                    "isCouponOfferable=$isCouponOfferable, " +
                    "totalDiscount=$totalDiscount, " +
                    "effectivePrice=$effectivePrice, " +
                    "signedPriceData=$signedPriceData" +
                    ")"
        }
    }

    /**
     * The failure case keeps the offer id and its original price, and equality uses only those two
     * fields.
     */
    class Error(
        val offerId: String,
        val offerPrice: Money,
    ) : OfferState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (offerId != other.offerId) return false
            if (offerPrice != other.offerPrice) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offerId.hashCode()
            result = 31 * result + offerPrice.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(offerId=$offerId, offerPrice=$offerPrice)"
        }
    }
}
