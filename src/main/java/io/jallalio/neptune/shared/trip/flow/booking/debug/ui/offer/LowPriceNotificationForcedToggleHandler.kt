/*
 * Switch callback that writes each selected Boolean to the lowPriceNotificationForced flag through
 * the view model's configDebugClient.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

internal class LowPriceNotificationForcedToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        viewModel.configDebugClient.put(ZalroNorFlags.lowPriceNotificationForced, selected)
    }
}
