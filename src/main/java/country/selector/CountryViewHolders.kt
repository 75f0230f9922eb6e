package country.selector

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R

/** A country row of the country selector (`country_selector_country`): flag and name. */
class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val flagImage: ImageView = view.findViewById(R.id.flag)
    val nameText: TextView = view.findViewById(R.id.name)
}

/** The pinned device-country row (`country_selector_current_country`): flag and name. */
class CurrentCountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val flagImage: ImageView = view.findViewById(R.id.flag)
    val nameText: TextView = view.findViewById(R.id.name)
}
