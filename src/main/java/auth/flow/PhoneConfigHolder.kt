/*
 * Groups a settings reader, a country repository and a phone number utility; it has no behaviour.
 */
package auth.flow

import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.phone2.CountryRepository
import app.config.SettingsReader

class PhoneConfigHolder(
    val configProvider: SettingsReader,
    val supportedCountryHelper: CountryRepository,
    val phoneNumberUtil: PhoneNumberUtil
)
