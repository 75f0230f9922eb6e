package io.jallalio.neptune.shared.address.lookup.scene

import jf0.ServiceAreaResult

private fun AddressLookupViewModel.selectAddress(item: ServiceAreaResult.Found) {
    val previousLookupParams = lookupParams
    lookupParams = item.toLookupParams()
    // oldLookupParams gets the params that were in effect before this selection.
    startLookup(
        existingResults = uiState.value.results,
        oldLookupParams = previousLookupParams,
    )
}
