package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

/**
 * Callback that stores the toggle state as newRalviToEnabled in slotStore.
 */
internal class NewRalviToToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        viewModel.configDebugClient.put(ZalroNorFlags.newRalviToEnabled, selected)
    }
}
