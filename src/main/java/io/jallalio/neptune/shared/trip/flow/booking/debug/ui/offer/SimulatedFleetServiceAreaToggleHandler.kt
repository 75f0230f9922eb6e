/*
 * Switch callback that writes each selected Boolean to the useServiceAreaWithSimulatedFleet flag,
 * whose name differs from this class name.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.valtezo.ZalroNorFlags

internal class SimulatedFleetServiceAreaToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        viewModel.configDebugClient.put(ZalroNorFlags.useServiceAreaWithSimulatedFleet, selected)
    }
}
