/*
 * Labels a mocked promo mission chip with the enum constant's name.
 */
package io.jallalio.neptune.feature.loyalty.debug.ui

import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.MockedPromoMission

internal object MockedPromoMissionLabel : (MockedPromoMission) -> String {
    override fun invoke(promoMission: MockedPromoMission): String = promoMission.name
}
