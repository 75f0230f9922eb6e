/*
 * Click handler that copies a chosen autocomplete prediction's primary text into the lookup view
 * model's input.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import address.list.AutoCompletePredictionViewData

class AutoCompleteReference(private val viewModel: AddressLookupViewModel) : (AutoCompletePredictionViewData) -> Unit {
    override fun invoke(
            autoCompletePrediction: AutoCompletePredictionViewData
    ) = viewModel.setInput(autoCompletePrediction.primaryText)
}
