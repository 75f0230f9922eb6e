/*
 * Holds the prefill source, phone parser and country repository, which PrefillDataMapper reads
 * through its resolver. Defines PhonePrefillResult, which pairs an optional number with a country.
 * The number is null when none was prefilled.
 */
package auth.flow

import app.customer.CustomerPrefillSource
import customer.profile.PhoneNumberParser
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import app.phone2.CountryRepository

class PrefillPhoneLoader(
    val prefillDataRepository: CustomerPrefillSource,
    val processPhoneNumberData: PhoneNumberParser,
    val supportedCountryHelper: CountryRepository
) {

    data class PhonePrefillResult(
        val phoneNumber: String?,
        val country: Country
    ) {
        override fun toString(): String = "Result(phoneNumber=$phoneNumber, country=$country)"
    }
}
