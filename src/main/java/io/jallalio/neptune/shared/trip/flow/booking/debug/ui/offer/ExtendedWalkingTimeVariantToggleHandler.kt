package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import featuretoggle.FeatureToggleCurrentValue
import app.valtezo.ZalroNorFlags

/**
 * Stores the chosen option's value as extendedWalkingTimeVariant in slotStore.
 */
internal class ExtendedWalkingTimeVariantToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (FeatureToggleCurrentValue) -> Unit {

    /**
     * Only holder.value is stored, not the whole holder.
     */
    override fun invoke(holder: FeatureToggleCurrentValue) {
        viewModel.configDebugClient.put(
            ZalroNorFlags.extendedWalkingTimeVariant,
            holder.value
        )
    }
}
