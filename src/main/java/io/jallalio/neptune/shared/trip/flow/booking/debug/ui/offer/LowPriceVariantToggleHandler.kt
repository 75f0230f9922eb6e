package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import featuretoggle.FeatureToggleCurrentValue
import app.valtezo.ZalroNorFlags
import util.setOptionValue

/**
 * Unlike the other handlers, this passes the whole holder to setOptionValue instead of
 * holder.value.
 */
internal class LowPriceVariantToggleHandler(
    private val viewModel: ZalroNorOfferDebugViewModel
) : (FeatureToggleCurrentValue) -> Unit {

    override fun invoke(holder: FeatureToggleCurrentValue) {
        viewModel.configDebugClient.setOptionValue(ZalroNorFlags.lowPriceNotificationVariant, holder)
    }
}
