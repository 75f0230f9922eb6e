/*
 * Splits a phone number string into a national part and, for international input, the country
 * detected from its calling code. PhoneNumberParseTask calls extract and builds one of the
 * ExtractionResult cases from its output.
 */
package app.phone

import app.phone2.CountryRepository
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber

class PhoneNumberExtractor(
    val supportedCountryHelper: CountryRepository,
    val phoneNumberUtil: PhoneNumberUtil,
) {
    sealed class ExtractionResult {
        data class ValidNumber(
            val validPhoneNumber: ValidPhoneNumber,
            val country: Country
        ) : ExtractionResult()

        data class InvalidNumber(
            val nationalNumber: String,
            val country: Country
        ) : ExtractionResult()

        data class UnsupportedCountry(
            val defaultCountry: Country,
        ) : ExtractionResult()
    }

    data class ExtractedPhoneNumber(
        val nationalNumber: String,
        val country: Country?
    )


    /**
     * Only input starting with "00" or "+" is parsed; blank or null input gives an empty number,
     * and any other text is returned unchanged, both without a country.
     */
    fun extract(phoneNumberString: String?): ExtractedPhoneNumber {
        return when {
            phoneNumberString.isNullOrBlank() -> {
                ExtractedPhoneNumber("", null)
            }
            phoneNumberString.startsWith("00") -> {
                extractWithPrefix(phoneNumberString, "00")

            }
            phoneNumberString.startsWith("+") -> {
                extractWithPrefix(phoneNumberString, "+")
            }
            else -> {
                ExtractedPhoneNumber(phoneNumberString, null)
            }

        }
    }

    private fun extractWithPrefix(phoneNumberString: String, prefix: String) : ExtractedPhoneNumber {
        // "DE" is the default region, used for input without an international prefix. A
        // NumberParseException thrown here propagates to the caller.
        val phoneNumber = phoneNumberUtil.parse(phoneNumberString, "DE")
        val countryCode = "$prefix${phoneNumber.countryCode}"
        // Rebuilds the prefix with the parsed code, e.g. "+4930123" gives "+49" and leaves
        // "30123"; if spacing differs, as in "+ 49 30123", removePrefix leaves the string
        // unchanged.
        val sanitizedPhoneNumberString = phoneNumberString.removePrefix(countryCode)
        val detectedCountry = supportedCountryHelper.findCountry(phoneNumber)
        return ExtractedPhoneNumber(sanitizedPhoneNumberString, detectedCountry)
    }


}
