/*
 * Writes each collected PriceState straight into the view model's priceStateLiveData.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.order

import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel.PriceState

internal class ViewStateCollector(private val viewModel: RalmeRenViewModel) {

    suspend fun collect(state: PriceState) {
        viewModel.priceStateLiveData.value = state
    }

}
