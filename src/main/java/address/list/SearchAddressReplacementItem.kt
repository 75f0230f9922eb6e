package address.list

import android.view.View
import androidx.databinding.ViewDataBinding
import io.jallalio.neptune.R
import lookup.SearchAddressReplacementItemBinding

data class SearchAddressReplacementItem(
        val viewData: SearchAddressReplacementViewData,
        val onSearchAddressReplacementClicked: (SearchAddressReplacementViewData) -> Unit) : kl.a_2() {

    override fun m(holder: s5.a_2, position: Int) {
        // Throws ClassCastException for any other binding type.
        val binding = holder as SearchAddressReplacementItemBinding
        binding.viewState = viewData

        // The lambda captures this item's viewData, so a click reports the data of the item last
        // bound to this view.
        binding.rootLayout.setOnClickListener { onSearchAddressReplacementClicked(viewData) }
        binding.l()
    }

    override fun o(view: View): s5.a_2 {
        return ViewDataBinding.h(R.layout.search_address_replacement_item, view, null) as SearchAddressReplacementItemBinding
    }

    override fun i() = R.layout.search_address_replacement_item

    override fun h() = ("search_address_replacement_item_" + viewData.id).hashCode().toLong()

    companion object {
        const val viewType = 0
    }
}
