/*
 * Builds a country list once, from a string-array resource of region|name lines, and answers
 * phone-number lookups against it with libphonenumber. The constructor fills the private list that
 * findCountry and getCountries read. getCountries builds a fresh display list, and toIndexLetters
 * maps such a list to one character per entry.
 */
package app.phone2

import android.content.Context
import app.animation.toArrayList
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import java.util.Locale
import app.locale.LocaleUtils

internal class CountryRepositoryImpl(private val context: Context) : CountryRepository {

    private val phoneUtil = PhoneNumberUtil.getInstance()
    private val countries = ArrayList<Country>()

    init {
        val array = context.resources.getStringArray(R.array.countries)
        val map = LinkedHashMap<String, String>()
        array.forEach { line ->
            val parts = line.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size < 2) {
                error("Found invalid country resource: $line")
            }
            map[parts[0]] = parts[1]
        }
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                // Prefers the platform's localized name for the region and uses the resource name
                // only when that name is blank.
                var name = Locale("", key).displayCountry
                if (name.isBlank()) name = value
                countries.add(Country(key, name))
            }
        }
    }

    /**
     * Returns the first country, in resource order, for which the number is valid. Otherwise it
     * builds a Country from libphonenumber's region, or returns null when there is none.
     */
    override fun findCountry(phoneNumber: PhoneNumber): Country? {
        countries.forEach { country ->
            if (phoneUtil.isValidNumberForRegion(phoneNumber, country.region)) {
                return country
            }
        }
        val region = phoneUtil.getRegionCodeForNumber(phoneNumber)
        return if (!region.isNullOrBlank()) {
            Country(region)
        } else null
    }

    override fun toIndexLetters(items: List<Country>): Array<Char> =
        (Array(items.size) { i ->
            val country = items[i]
            val name = country.name
            // The entry flagged current gets a blank instead of a letter.
            if (country.current) ' ' else name.uppercase(Locale.getDefault())[0]
        })

    override fun getCountries() = ArrayList<Country>().apply {
        val countryCode = LocaleUtils.getLocale(context).country
        // The locale's country appears twice: first, flagged current, and again in its sorted
        // place.
        countries.find { it.region.equals(countryCode, ignoreCase = true) }?.let {
            add(Country(it.region, it.name, current = true))
        }
        countries.toArrayList().apply {
            sortWith(FunctionComparator(CountryNameComparator))
        }.let(::addAll)
    }.filter {
        // Regions for which libphonenumber returns calling code 0 are dropped, including a current
        // entry.
        phoneUtil.getCountryCodeForRegion(it.region) != 0
    }.let(::ArrayList)

    override fun getCallingCode(region: String): Int =
        phoneUtil.getCountryCodeForRegion(region)

    override fun getDefaultCountry(): Country {
        val region = context.getString(R.string.defaultCountry_region)
        val name = context.getString(R.string.defaultCountry_name)
        return Country(region, name)
    }
}
