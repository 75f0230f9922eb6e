/*
 * Creates and binds the rows of the country list. View type 0 gets the current-country layout and
 * any other type gets the regular country layout, and each view is tagged with its holder. Binding
 * casts this adapter to CountrySelectorAdapter and reads its filteredCountries. So the subclass's
 * getItemViewType must agree with each entry's current flag, or the holder cast for the current
 * row fails. Each bound row gets a click listener that keeps the adapter and position and looks
 * the country up again when tapped.
 */
package country.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R
import phone.number.ui.FlagResources

abstract class CountryAdapterBase<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    /**
     * View type for every non-current row; the current row uses the literal 0 checked in
     * onCreateViewHolder.
     */
    val countryViewType = 1

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            //Current country
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.country_selector_current_country, parent, false)
            viewHolder = CurrentCountryViewHolder(view)
            view.tag = viewHolder
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.country_selector_country, parent, false)
            viewHolder = CountryViewHolder(view)
            view.tag = viewHolder
        }
        return viewHolder as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Row data comes from the concrete adapter's filteredCountries, not from a list held by
        // this base class.
        val adapter = this as CountrySelectorAdapter
        val filteredCountries = adapter.filteredCountries
        val isCurrent = filteredCountries[position].current
        val supportedCountryHelper = adapter.supportedCountryHelper
        if (isCurrent) {
            val currentViewHolder = holder as CurrentCountryViewHolder
            val (countryCode, countryName) = filteredCountries[position]
            val icon = FlagResources.getFlagDrawableId(holder.itemView.context, countryCode)

            currentViewHolder.flagImage.setImageResource(icon)
            currentViewHolder.nameText.text = countryName

            // The listener stores the bind-time position, so the click resolves against
            // filteredCountries as it is at click time.
            currentViewHolder.itemView.setOnClickListener(CurrentCountryClickListener(adapter, position))

        } else if(holder is CountryViewHolder){
            val (countryCode, countryName) = filteredCountries[position]
            val icon = FlagResources.getFlagDrawableId(holder.itemView.context, countryCode)

            holder.flagImage.setImageResource(icon)
            holder.nameText.text = countryName

            holder.itemView.setOnClickListener(CountryClickListener(adapter, position))
        }
    }
}
