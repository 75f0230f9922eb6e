package io.jallalio.neptune.shared.address.lookup.scene

import android.view.View
import address.list.AutoCompletePredictionItem
import address.list.BookedAddressItem
import address.list.SearchAddressReplacementItem
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener as ItemClickListener

/**
 * An [ItemClickListener] for the address result list to emit the correct result when clicking an item in the auto complete list
 */
internal class AddressItemClickListener(
    private val scene: AddressLookupDialog,
) : ItemClickListener {

    /**
     * Only booked addresses, search replacements and auto-complete predictions select a result;
     * any other item type matches no branch and the click does nothing.
     */
    override fun onItemClick(item: Item<*>, view: View) {
        with(AddressLookupDialog) {
            when (item) {
                is BookedAddressItem -> scene.viewModel.onResultSelected(item.viewData)
                is SearchAddressReplacementItem -> scene.viewModel.onResultSelected(item.viewData)
                is AutoCompletePredictionItem -> scene.viewModel.onResultSelected(item.viewData)
            }
        }
    }
}
