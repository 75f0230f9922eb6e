/*
 * Forwards each payment data value to the view model's prebooking flow, replacing whatever the
 * flow held before.
 */
package app.ralmeRen

import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import io.jallalio.neptune.feature.trip.payment.model.TripPaymentData

internal class PaymentDataHandler(
    private val viewModel: RalmeRenViewModel
) : (TripPaymentData) -> Unit {
    override fun invoke(value: TripPaymentData) {
        viewModel.prebookingFlow.value = value
    }
}
