/*
 * Chip callback that stores the chosen IgnoredServiceClassVariant in the
 * ignoredServiceClassVariant flag; only the holder's value is put, not the ValueHolder wrapper
 * itself.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.chips.ValueHolder
import app.valtezo.ZalroNorFlags

internal class IgnoredServiceClassVariantToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (ValueHolder<ZalroNorFlags.IgnoredServiceClassVariant>) -> Unit {

    override fun invoke(holder: ValueHolder<ZalroNorFlags.IgnoredServiceClassVariant>) {
        viewModel.configDebugClient.put(
            ZalroNorFlags.ignoredServiceClassVariant,
            holder.value
        )
    }
}
