/*
 * Callback that stores the given integer, unclamped and unchanged, in the
 * lowPriceNotificationPercentage flag through configDebugClient.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

internal class LowPriceNotificationPercentageHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Int) -> Unit {

    override fun invoke(percentage: Int) {
        viewModel.configDebugClient.put(ZalroNorFlags.lowPriceNotificationPercentage, percentage)
    }
}
