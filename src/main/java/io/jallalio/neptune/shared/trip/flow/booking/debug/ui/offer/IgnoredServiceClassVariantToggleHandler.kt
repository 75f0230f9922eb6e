package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import featuretoggle.FeatureToggleCurrentValue
import app.valtezo.ZalroNorFlags

/**
 * Stores the chosen option's value as ignoredServiceClassVariant in slotStore.
 */
internal class IgnoredServiceClassVariantToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (FeatureToggleCurrentValue) -> Unit {

    /**
     * Only holder.value is stored, not the whole holder.
     */
    override fun invoke(holder: FeatureToggleCurrentValue) {
        viewModel.configDebugClient.put(
            ZalroNorFlags.ignoredServiceClassVariant,
            holder.value
        )
    }
}
