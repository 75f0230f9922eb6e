/*
 * Publishes the trip ids of the given prebookings, in the same order, as the view model's
 * failed-prebookings list. An empty list clears it.
 */
package app.ralmeRen

import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking

internal class PrebookingsHandler(
    private val viewModel: RalmeRenViewModel
) : (List<Prebooking>) -> Unit {
    override fun invoke(value: List<Prebooking>) {
        viewModel.failedPrebookingsFlow.value = value.map { it.tripId }
    }
}
