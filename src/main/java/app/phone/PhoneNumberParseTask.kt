/*
 * Runs as a Callable that turns a raw phone number string into an ExtractionResult. It first asks
 * PhoneNumberExtractor for the national part and detected country, then chooses a region. It
 * parses again with libphonenumber and checks validity. Finally it looks the number up among
 * supported countries.
 */
package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import java.util.concurrent.Callable

internal class PhoneNumberParseTask(
    private val extractor: PhoneNumberExtractor,
    private val phoneNumberString: String,
    private val preferInputCountry: Boolean,
    private val inputCountry: Country
) : Callable<PhoneNumberExtractor.ExtractionResult> {
    override fun call(): PhoneNumberExtractor.ExtractionResult {
        val extractedPhoneNumber: PhoneNumberExtractor.ExtractedPhoneNumber
        var phoneNumber: PhoneNumberExtractor.ExtractedPhoneNumber? = null
        return try {
            extractedPhoneNumber = extractor.extract(phoneNumberString)
            phoneNumber = extractedPhoneNumber
            val validCountry = phoneNumber.country
            val countryRepository = extractor.supportedCountryHelper
            val phoneNumberUtil: PhoneNumberUtil = extractor.phoneNumberUtil
            val number = phoneNumber.nationalNumber
            // The caller's inputCountry wins when preferInputCountry is set or when extraction
            // found no country, for example with input that lacks a "+" or "00" prefix.
            val country: Country =
                if (preferInputCountry || validCountry == null) inputCountry else validCountry
            // The national number is parsed with the chosen country's region as default, so a
            // number without a calling code is read as belonging to that region.
            val phoneNumberUtilPhoneNumber = phoneNumberUtil.parse(
                number,
                country.region
            )
            // Validity is tested against the region libphonenumber derives from the parsed number
            // itself, not against the chosen country.
            if (!phoneNumberUtil.isValidNumberForRegion(
                    phoneNumberUtilPhoneNumber,
                    phoneNumberUtil.getRegionCodeForNumber(phoneNumberUtilPhoneNumber)
                )
            ) {
                return PhoneNumberExtractor.ExtractionResult.InvalidNumber(
                    number,
                    country
                )
            }
            // A valid number whose country the repository does not support yields
            // UnsupportedCountry with the default country; otherwise it is formatted as E.164,
            // such as "+4930123456".
            countryRepository.findCountry(phoneNumberUtilPhoneNumber)?.let { country_ ->
                ValidPhoneNumber(
                    phoneNumberUtil.format(
                        phoneNumberUtilPhoneNumber,
                        PhoneNumberUtil.PhoneNumberFormat.E164
                    )
                ).let { validPhoneNumber ->
                    PhoneNumberExtractor.ExtractionResult.ValidNumber(
                        validPhoneNumber,
                        country_
                    )
                }
            } ?: PhoneNumberExtractor.ExtractionResult.UnsupportedCountry(
                countryRepository.getDefaultCountry(),
            )
        } catch (e: NumberParseException) {
            // Parse failures from either extract or the second parse report the raw input and
            // inputCountry, not the country chosen above.
            PhoneNumberExtractor.ExtractionResult.InvalidNumber(
                phoneNumberString,
                inputCountry
            )
        } catch (e: NumberFormatException) {
            PhoneNumberExtractor.ExtractionResult.InvalidNumber(
                phoneNumberString,
                inputCountry
            )
        }
    }
}
