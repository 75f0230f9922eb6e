/*
 * Writes the variant picked in a chip into the view model's SlotStore under the force-order-result
 * flag.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order

import app.chips.ValueHolder
import app.valtezo.ZalroNorFlags

class ForceOrderResultSelectionHandler constructor(
    private val viewModel: ZalroNorOrderDebugViewModel
) : (ValueHolder<*>) -> Unit {
    override fun invoke(value: ValueHolder<*>) {
        // The cast throws if the holder carries another type.
        val orderTripResult =  value.value as ZalroNorFlags.OrderTripResultVariant
        viewModel.configDebugClient.put(
            ZalroNorFlags.orderTripForceOrderResultVariant,
            orderTripResult
        )
    }
}
