/*
 * Chip callback that stores the chosen ExtendedWalkingTimeVariant in the
 * extendedWalkingTimeVariant flag; only the holder's value is put, not the ValueHolder wrapper
 * itself.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.chips.ValueHolder
import app.valtezo.ZalroNorFlags

internal class ExtendedWalkingTimeVariantToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (ValueHolder<ZalroNorFlags.ExtendedWalkingTimeVariant>) -> Unit {

    override fun invoke(holder: ValueHolder<ZalroNorFlags.ExtendedWalkingTimeVariant>) {
        viewModel.configDebugClient.put(
            ZalroNorFlags.extendedWalkingTimeVariant,
            holder.value
        )
    }
}
