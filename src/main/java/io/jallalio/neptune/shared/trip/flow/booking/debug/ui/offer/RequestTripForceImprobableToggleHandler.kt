/*
 * Switch callback that writes each selected Boolean to the requestTripForceImprobable flag through
 * the view model's configDebugClient.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

internal class RequestTripForceImprobableToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        viewModel.configDebugClient.put(ZalroNorFlags.requestTripForceImprobable, selected)
    }
}
