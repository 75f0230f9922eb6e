/*
 * Exposes the internal gift-icon composable through a public companion property.
 */
package app.loyalty5

import androidx.compose.runtime.Composable

class LoyaltyOverviewComposables {
    companion object {
        val overviewComposable: @Composable () -> Unit = LoyaltyOverviewLambda
    }
}
