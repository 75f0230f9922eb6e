/*
 * Carries the profile repository and clock used for expiry checks, and defines the expiry status
 * values that ExpiryStatusMapper produces.
 */
package customer.profile

import util.time.ClockProvider
import app.customer.CustomerProfileRepository
import java.time.ZonedDateTime

class SevereObdeNexProvider(
    val customerProfileRepository: CustomerProfileRepository,
    val clockProvider: ClockProvider,
) {

    /**
     * Unknown covers missing or invalid data; Valid says who the status applies to.
     */
    sealed interface ExpiryStatus {

        sealed interface ValidFor {
            data object Customer : ValidFor
            data object CustomerPlusCaretaker : ValidFor
            data object Caretaker : ValidFor
        }

        data object Unknown : ExpiryStatus
        data class Valid(val validFor: ValidFor, val validUntil: ZonedDateTime) : ExpiryStatus
        /**
         * Holds the expiry instant in the clock's zone.
         */
        data class Expired(val expiredOn: ZonedDateTime) : ExpiryStatus
    }
}
