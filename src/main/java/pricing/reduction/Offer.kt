/*
 * A priced candidate for a trip, identified by id and carrying its price and the instant its
 * pickup window starts. Equality and hashing cover all three fields.
 */
package pricing.reduction

import io.jallalio.neptune.contract.model.Money
import java.time.Instant

class Offer(
    val id: String,
    val price: Money,
    val startOfPickupWindow: Instant,
) {
    /**
     * Two offers with the same id but a different price or pickup start are unequal. Instant
     * equality compares both seconds and nanoseconds, so a one-nanosecond shift is enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false

        if (id != other.id) return false
        if (price != other.price) return false
        if (startOfPickupWindow != other.startOfPickupWindow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + startOfPickupWindow.hashCode()
        return result
    }

    override fun toString(): String {
        return "Offer(id=$id, price=$price, startOfPickupWindow=$startOfPickupWindow)"
    }
}
