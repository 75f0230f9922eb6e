/*
 * Parses a phone number and pairs its national part with a supported country, falling back to the
 * default country on any failure.
 */
package customer.profile

import com.google.i18n.phonenumbers.NumberParseException
import logging.Logger

import customer.profile.PhoneNumberParser.PhoneNumberResult
import java.util.concurrent.Callable

class PhoneNumberParseTask(
    private val parser: PhoneNumberParser,
    private val phoneNumber: String,
) : Callable<PhoneNumberResult> {
    override fun call(): PhoneNumberResult {
        val phoneNumberUtil = parser.phoneNumberUtil

        // Attempt to parse the number
        return try {
            // Region "ZZ" means unknown in libphonenumber, so only numbers written in
            // international form with a leading plus can parse.
            val parsed = phoneNumberUtil.parse(phoneNumber, "ZZ")
            // A parsed number whose country findCountry does not support gives Error with the
            // default country.
            parser.supportedCountryHelper.findCountry(parsed)
                ?.let { country ->
                    PhoneNumberResult.Success(parsed.nationalNumber.toString(), country)
                } ?: PhoneNumberResult.Error(
                parser.supportedCountryHelper.getDefaultCountry()
            )
        } catch (e: NumberParseException) {
            // Parse failures are logged and turned into Error instead of being rethrown from call.
            Logger.e(e, "Failed to parse phone number")
            PhoneNumberResult.Error(parser.supportedCountryHelper.getDefaultCountry())
        }
    }
}
