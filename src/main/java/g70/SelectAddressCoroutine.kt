package g70

import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel
import jf0.ServiceAreaResult

private fun AddressLookupViewModel.selectAddress(item: ServiceAreaResult.Found) {
    lookupParams = item.toLookupParams()
    // lookupParams is already overwritten, so oldLookupParams gets the selected item's params.
    startLookup(
        existingResults = uiState.value.results,
        oldLookupParams = lookupParams,
    )
}
