/*
 * Labels a registration variant chip as its name, then its value in parentheses.
 */
package io.jallalio.neptune.feature.loyalty.debug.ui

import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.ExperimentVariant

internal object RegistrationVariantLabel : (ExperimentVariant) -> String {
    override fun invoke(variant: ExperimentVariant): String = "${variant.name} (${variant.value})"
}
