/*
 * Supplies fixed composable content for previews. One slot draws nothing, and one draws a padded
 * card listing two benefits. A design-time preview renders the consent content in its Loaded
 * state, with each callback replaced by a shared no-op object, so the layout shows without a view
 * model.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R

/**
 * Takes any Dp and emits nothing, for slots that must be filled but should stay blank.
 */
val emptyContentPreview: @Composable (Dp) -> Unit = {}

/**
 * Runs as a ColumnScope extension, so a caller's column hosts the inner column. Two icon-and-label
 * rows sit top-start inside 20dp padding, 16dp apart.
 */
val benefitsCardPreview: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(all = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IconLabelRow(
            iconRes = R.drawable.ic_coupon,
            textRes = R.string.marketingPermissionsConsent_benefit01_title,
        )
        Spacer(modifier = Modifier.height(16.dp))
        IconLabelRow(
            iconRes = R.drawable.ic_ads_heart,
            textRes = R.string.marketingPermissionsConsent_benefit02_title,
        )
    }
}

@Preview
@Composable
private fun consentScreenPreview() {
    // Arguments are positional: the Loaded state first, then two no-argument no-ops, then one that
    // ignores its String.
    Content(
        MarketingPermissionConsentViewModel.UiState.Loaded,
        NoOpAction,
        NoOpCallback,
        NoOpStringCallback,
    )
}
