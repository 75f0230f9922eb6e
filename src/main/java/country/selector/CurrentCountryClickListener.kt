/*
 * Handles taps on the current-country row just as regular rows do, sending the country at the
 * stored position to the listener.
 */
package country.selector

import android.view.View

class CurrentCountryClickListener(val adapter: CountrySelectorAdapter, val position:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val country = adapter.filteredCountries[position]
        adapter.countrySelectorListener.onCountrySelected(country)
    }

}
