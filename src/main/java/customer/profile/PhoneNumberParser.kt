/*
 * Holds the country repository and the libphonenumber utility that PhoneNumberParseTask uses.
 */
package customer.profile

import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.phone2.CountryRepository
import io.jallalio.neptune.shared.customer.phone.number.model.Country

class PhoneNumberParser(val supportedCountryHelper: CountryRepository) {
    /**
     * getInstance returns the library's shared instance.
     */
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Both outcomes carry a country, so callers can always preselect one even when parsing failed.
     */
    sealed class PhoneNumberResult {
        abstract fun getCountry(): Country

        data class Success(
            val phoneNumber: String,
            private val country : Country
        ) : PhoneNumberResult() {
            override fun getCountry() = country
        }

        data class Error(private val country: Country) : PhoneNumberResult() {
            override fun getCountry() = country
        }
    }
}
