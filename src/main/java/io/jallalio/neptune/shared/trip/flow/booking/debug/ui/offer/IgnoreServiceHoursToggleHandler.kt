/*
 * Switch callback that writes each selected Boolean to the ignoreServiceHours flag through the
 * view model's configDebugClient.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

internal class IgnoreServiceHoursToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        viewModel.configDebugClient.put(ZalroNorFlags.ignoreServiceHours, selected)
    }
}
