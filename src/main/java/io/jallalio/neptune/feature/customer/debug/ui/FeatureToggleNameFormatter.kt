/*
 * Formats a marketing permission variant as chip text: its name, then its altName in parentheses.
 */
package io.jallalio.neptune.feature.customer.debug.ui

import androidx.compose.runtime.Composable
import customer.flags.CustomerFlags.MarketingPermissionVariant

internal object FeatureToggleNameFormatter {

    val FORMATTER: @Composable (MarketingPermissionVariant) -> String = { variant ->
        String.format("%s (%s)", variant.name, variant.altName)
    }
}
