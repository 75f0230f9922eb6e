/*
 * One line of a price breakdown: a title and a description, each held as a string-to-string map,
 * an amount, a discount flag and a type that is either generic or tied to a coupon. Equality and
 * hashing cover all five fields. Map equality ignores insertion order, so two parts with the same
 * entries are equal whatever order they were filled in.
 */
package pricing.reduction

import io.jallalio.neptune.contract.model.Money

class PricePart(
    val title: Map<String, String>,
    val description: Map<String, String>,
    val price: Money,
    val isDiscount: Boolean,
    val type: PriceType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricePart) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (isDiscount != other.isDiscount) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        // As in the other hashes here, the Boolean counts as 1 or 0, so two parts that differ only
        // in isDiscount hash differently.
        result = 31 * result + (if (isDiscount) 1 else 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PricePart(" +
                "title=$title, " +
                "description=$description, " +
                "price=$price, " +
                "isDiscount=$isDiscount, " +
                "type=$type" +
                ")"
    }

    sealed interface PriceType {
        /**
         * Overriding toString makes this print as Generic instead of the data object's default
         * name GenericType.
         */
        data object GenericType : PriceType {
            override fun toString(): String {
                return "Generic"
            }
        }
        /**
         * Equality and hashing use only couponId, and toString prints it under the shorter label
         * Coupon.
         */
        class CouponType(val couponId: String) : PriceType {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CouponType) return false

                if (couponId != other.couponId) return false

                return true
            }

            override fun hashCode(): Int {
                return couponId.hashCode()
            }

            override fun toString(): String {
                return "Coupon(couponId=$couponId)"
            }
        }
    }
}
