/*
 * Backs a searchable, sectioned country list. allCountries holds the full set, and CountryFilter
 * copies a subset into filteredCountries, which the item count, view types, sections and click
 * listeners all read. An empty query keeps every country, including the current one. Any other
 * query keeps only non-current countries whose name starts with it, ignoring case. getSections
 * builds sectionPositions, so it must run before getPositionForSection.
 */
package country.selector

import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import app.phone2.CountryRepository
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import java.util.Locale

class CountrySelectorAdapter(
    val supportedCountryHelper: CountryRepository,
    val countrySelectorListener: CountrySelectorListener
) : CountryAdapterBase<RecyclerView.ViewHolder, Country>(), SectionIndexer, Filterable {

    interface CountrySelectorListener {
        fun onCountrySelected(country: Country)
    }

    val allCountries = ArrayList<Country>()
    val filteredCountries = ArrayList<Country>()

    /**
     * Null until getSections runs, then the index of the first row of each initial letter.
     */
    var sectionPositions: ArrayList<Int>? = null

    override fun getItemCount(): Int {
        return filteredCountries.size
    }

    override fun getItemViewType(position: Int): Int {
        val (_, _, isCurrent) = filteredCountries[position]
        return if (isCurrent)
            0
        else
            countryViewType
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    inner class CountryFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val keyword = charSequence.toString()
            val resultList = ArrayList<Country>()
            // Example: "ger" keeps "Germany" but drops the current-country entry, while "" brings
            // the full list back.
            if (keyword.isEmpty()) {
                resultList.addAll(allCountries)
            } else {
                for (country in allCountries) {
                    if (!country.current && country.name.startsWith(keyword, true)) {
                        resultList.add(country)
                    }
                }
            }
            val results = FilterResults()
            results.values = resultList
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) {
            // The list is replaced in place and every row is redrawn, since any position may have
            // shifted.
            filteredCountries.clear()
            filteredCountries.addAll(filterResults.values as List<Country>)
            notifyDataSetChanged()
        }
    }

    override fun getSections(): Array<Any> {
        val sections = ArrayList<Any>()
        sectionPositions = ArrayList()

        for (i in 0 until filteredCountries.size) {
            val (_, countryName, isCurrent) = filteredCountries[i]

            if (!isCurrent) {
                // Example: for Albania, Algeria, Belgium the sections are A and B, with positions
                // 0 and 2.
                val section = countryName.get(0)
                    .toString()
                    .uppercase(Locale.getDefault())
                if (!sections.contains(section)) {
                    sections.add(section)
                    sectionPositions!!.add(i)
                }
            }
        }
        return sections.toTypedArray()
    }


    override fun getPositionForSection(section: Int): Int {
        // A section index past the end falls back to the last section's first row.
        if (section >= sectionPositions!!.size) {
            return sectionPositions!!.get(sectionPositions!!.size - 1)
        }
        return sectionPositions!!.get(section)
    }

    override fun getSectionForPosition(position: Int): Int {
        // Every position is reported as section 0.
        return 0
    }

}
