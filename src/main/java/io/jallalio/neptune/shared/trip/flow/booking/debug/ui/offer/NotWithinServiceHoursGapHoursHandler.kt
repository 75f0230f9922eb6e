/*
 * Callback that stores the given hour count unchanged in the notWithinServiceHoursGapHours flag
 * through configDebugClient.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

internal class NotWithinServiceHoursGapHoursHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Int) -> Unit {

    override fun invoke(gapInHours: Int) {
        viewModel.configDebugClient.put(ZalroNorFlags.notWithinServiceHoursGapHours, gapInHours)
    }
}
