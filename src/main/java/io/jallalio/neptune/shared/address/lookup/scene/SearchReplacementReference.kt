/*
 * Click handler that puts a suggested replacement search's primary text into the lookup view
 * model's input.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import address.list.SearchAddressReplacementViewData

class SearchReplacementReference(private val viewModel: AddressLookupViewModel) : (SearchAddressReplacementViewData) -> Unit {
    override fun invoke(
            searchAddressReplacement: SearchAddressReplacementViewData
    ) = viewModel.setInput(searchAddressReplacement.primaryText)
}
