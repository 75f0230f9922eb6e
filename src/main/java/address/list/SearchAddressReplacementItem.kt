/*
 * Renders one replacement address suggestion as a Groupie row that passes its view data to the
 * supplied callback when the row is tapped.
 */
package address.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import io.jallalio.neptune.R
import lookup.SearchAddressReplacementItemBinding

data class SearchAddressReplacementItem(
        val viewData: SearchAddressReplacementViewData,
        val onSearchAddressReplacementClicked: (SearchAddressReplacementViewData) -> Unit) : BindableItem<SearchAddressReplacementItemBinding>() {

    override fun bind(viewBinding: SearchAddressReplacementItemBinding, position: Int) {
        val binding = viewBinding
        binding.viewState = viewData

        // The lambda captures this item's viewData, so a tap reports the data bound to this row.
        binding.rootLayout.setOnClickListener { onSearchAddressReplacementClicked(viewData) }
        binding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): SearchAddressReplacementItemBinding {
        return SearchAddressReplacementItemBinding.bind(view)
    }

    override fun getLayout() = R.layout.search_address_replacement_item

    /**
     * The prefix keeps these ids apart from other item kinds that share the same raw id, barring
     * hash collisions.
     */
    override fun getItemId() = ("search_address_replacement_item_" + viewData.id).hashCode().toLong()

    companion object {
        const val viewType = 0
    }
}
