/*
 * Holds a modifier and promotion view data, so that invoking the object later in composition
 * renders the promotion status with them.
 */
package app.loyalty5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.overview.PromotionStatus
import loyalty.missions.PromotionViewData

class LoyaltyOverviewScreenLambda(
    private val modifier: Modifier,
    private val uiState: PromotionViewData
) {
    @Composable
    operator fun invoke() {
        PromotionStatus(modifier, uiState)
    }
}
