/*
 * Chip callback for the lowPriceNotificationVariant flag that, unlike the sibling variant
 * handlers, passes the whole ValueHolder to setOptionValue instead of putting holder.value
 * directly.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.chips.ValueHolder
import app.valtezo.ZalroNorFlags
import app.util.setOptionValue

internal class LowPriceVariantToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (ValueHolder<ZalroNorFlags.LowPriceNotificationVariant>) -> Unit {

    override fun invoke(holder: ValueHolder<ZalroNorFlags.LowPriceNotificationVariant>) {
        viewModel.configDebugClient.setOptionValue(ZalroNorFlags.lowPriceNotificationVariant, holder)
    }
}
