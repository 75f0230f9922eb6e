/*
 * Keeps the fragment's stored query, the adapter's filter and the index bar in step with each text
 * change in the search view.
 */
package app.customer.phone

import android.view.View
import androidx.appcompat.widget.SearchView
import io.jallalio.neptune.shared.customer.phone.number.scene.CountrySelectorFragment

/** Filters the country list by the search query. **/
internal class SearchQueryListener(private val fragment: CountrySelectorFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(query: String?): Boolean {
        fragment.searchQuery = query
        fragment.adapter.filter.filter(query)

        // Disable letter scrolling when searching
        val isActive = query.isNullOrBlank()
        fragment.binding.recyclerView.setIndexBarVisibility(isActive)
        fragment.binding.lormeTro.visibility =
            if (isActive) View.VISIBLE else View.INVISIBLE

        return false
    }
}
