/*
 * Derives a SevereObdeNexProvider.ExpiryStatus from an optional profile's severely disabled state,
 * using the provider's clock for "today" and its zone for the validity instant.
 */
package customer.profile

import io.jallalio.neptune.feature.customer.client.model.SeverelyDisabledState.Eligibility
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.functions.Function
import customer.profile.SevereObdeNexProvider.ExpiryStatus.Expired
import customer.profile.SevereObdeNexProvider.ExpiryStatus.Unknown
import customer.profile.SevereObdeNexProvider.ExpiryStatus.Valid
import customer.profile.SevereObdeNexProvider.ExpiryStatus.ValidFor
import app.util3.Optional
import java.time.LocalDate

class ExpiryStatusMapper<T : Any, R : Any>(private val expiryChecker: SevereObdeNexProvider) :
    Function<T, R> {

    override fun apply(t: T): R {
        // The input must be an Optional of CustomerProfile; an empty Optional leads to Unknown.
        val profile = (t as Optional<CustomerProfile?>).value
        val clock = expiryChecker.clockProvider.clock
        // Today is taken from the injected clock, so tests can fix it.
        val today = LocalDate.now(clock)

        val status = profile?.severelyDisabledState?.let { s ->
            val eligibility = s.eligibility
            // Converting to the clock's zone keeps validUntil.toLocalDate() comparable with today.
            val validUntil = s.validUntil?.atZone(clock.zone)
            // A missing eligibility or expiry date gives Unknown rather than a guess.
            if (eligibility == null || validUntil == null) {
                Unknown
            } else if (eligibility != Eligibility.Invalid && validUntil.toLocalDate()
                    .isBefore(today)
            ) {
                // Only a date strictly before today expires: validUntil yesterday with eligibility
                // Customer gives Expired, validUntil today still gives Valid.
                Expired(validUntil)
            } else {
                when (eligibility) {
                    Eligibility.Customer ->
                        Valid(ValidFor.Customer, validUntil)

                    Eligibility.CustomerPlusCaretaker ->
                        Valid(ValidFor.CustomerPlusCaretaker, validUntil)

                    Eligibility.Caretaker ->
                        Valid(ValidFor.Caretaker, validUntil)

                    // Invalid never becomes Expired, even with a past date, because the earlier
                    // branch excludes it.
                    Eligibility.Invalid -> Unknown
                }
            }
        } ?: Unknown
        // Unchecked cast: the caller must expect an ExpiryStatus as R.
        return status as R
    }
}
