/*
 * Looks up countries and calling codes from phone numbers and region codes, and supplies a default
 * country and index letters for a list.
 */
package app.phone2

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import io.jallalio.neptune.shared.customer.phone.number.model.Country

interface CountryRepository {

    fun findCountry(phoneNumber: PhoneNumber): Country?

    fun toIndexLetters(items: List<Country>): Array<Char>

    fun getCountries(): java.util.ArrayList<Country>

    fun getCallingCode(region: String): Int

    fun getDefaultCountry(): Country
}
