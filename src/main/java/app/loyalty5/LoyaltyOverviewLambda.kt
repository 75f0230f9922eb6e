/*
 * Composable lambda with no parameters that draws only the gift icon.
 */
package app.loyalty5

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.loyalty.scene.overview.GiftIcon

internal val LoyaltyOverviewLambda: @Composable () -> Unit = {
    GiftIcon()
}
