package io.jallalio.neptune.feature.customer.debug.ui

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.customer.config.CustomerConfigOptions.MarketingPermissionVariant

/**
 * Builds the chip label for each marketing permission variant.
 */
internal object FeatureToggleNameFormatter {

    /**
     * A variant named A with altName B shows as "A (B)".
     */
    val FORMATTER: @Composable (MarketingPermissionVariant) -> String = { variant ->
        String.format("%s (%s)", variant.name, variant.altName)
    }
}
