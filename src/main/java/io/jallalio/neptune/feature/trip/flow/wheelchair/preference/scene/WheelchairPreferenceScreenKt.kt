/*
 * Draws the wheelchair preference row of the trip flow. PreferenceScreen collects the view model's
 * availability state and its one-off effects, forwards each effect to a caller callback, and
 * passes the state, with the view model's click and toggle handlers, to PreferenceContent.
 * PreferenceContent shows an empty box for NotAvailable and otherwise a padded corner surface
 * holding PreferenceStateContent, a single row with the clickable label and a switch. The switch
 * keeps no state of its own here: its enabled and checked values are read from the availability on
 * each recomposition.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.observeValueInCompose
import app.theme.MaterialTheme.LocalColors
import io.jallalio.neptune.R
import theme.SolidRippleTheme
import app.ui.corner.CornerSurface
import app.loading.SwitchWidget.switchWidget
import trip.overview.scene.ColorTokens

@Composable
public fun PreferenceContent(
    modifier: Modifier = Modifier,
    availability: TripWheelchairPreferenceViewModel.WheelchairAvailability,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Any state other than NotAvailable takes the else branch and draws the full row.
    when (availability) {
        // Nothing is shown while the preference is not available
        is TripWheelchairPreferenceViewModel.WheelchairAvailability.NotAvailable -> Box(Modifier) {}
        else -> {
            CornerSurface(
                modifier = modifier.padding(
                    horizontal = ColorTokens.horizontalPadding,
                    vertical = ColorTokens.verticalPadding,
                ),
            ) {
                PreferenceStateContent(
                    onClick = onClick,
                    availability = availability,
                    onCheckedChange = onCheckedChange,
                )
            }
        }
    }
}

@Composable
internal fun PreferenceScreen(
    modifier: Modifier = Modifier,
    model: TripWheelchairPreferenceViewModel = viewModel(),
    onOpenHelpCenterUrl: (Int) -> Unit,
    onShowNoWheelchairAccessibleVehicleInServiceArea: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest value when it returns.
    val availability by model.availabilityState.collectAsStateWithLifecycle()

    // Effects are one-off events, so they are handled here rather than in the content, and each
    // effect type maps to exactly one caller callback.
    model.effectState.observeValueInCompose { viewAction ->
        when (viewAction) {
            is TripWheelchairPreferenceViewModel.ViewEffect.OpenHelpCenterUrl ->
                onOpenHelpCenterUrl(viewAction.urlResId)

            is TripWheelchairPreferenceViewModel.ViewEffect.ShowNoWheelchairAccessibleVehicleInServiceArea ->
                onShowNoWheelchairAccessibleVehicleInServiceArea()
        }
    }

    // Label clicks go to onWheelchairLabelsClicked, and switch toggles go to onPreferenceAdded
    // with the new checked value.
    PreferenceContent(
        modifier = modifier,
        availability = availability,
        onClick = model::onWheelchairLabelsClicked,
        onCheckedChange = model::onPreferenceAdded,
    )
}

@Composable
private fun PreferenceStateContent(
    modifier: Modifier = Modifier,
    availability: TripWheelchairPreferenceViewModel.WheelchairAvailability,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // IntrinsicSize.Min sizes the row to its tallest child's minimum intrinsic height, and the row
    // never drops below 64 dp.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .height(IntrinsicSize.Min),
    ) {
        // One string serves as both the visible label and the switch's accessibility description.
        val description = stringResource(R.string.tripWheelchairPreference_label)
        val theme = SolidRippleTheme(
            rippleColor = LocalColors.current.surfacePressed,
            contentColor = LocalColors.current.contentDefault,
        )
        // The custom ripple colours apply only to the label item, not to the switch beside it.
        CompositionLocalProvider(
            LocalRippleTheme provides theme,
        ) {
            PreferenceItemContent(
                label = description,
                onClick = onClick,
                availability = availability,
            )
        }

        // mergeDescendants = false keeps the switch a separate accessibility node that carries the
        // label text as its description.
        switchWidget(
            modifier = Modifier
                .padding(end = 16.dp)
                .semantics(
                    mergeDescendants = false,
                ) {
                    contentDescription = description
                },
            enabled = availability.isEnabled,
            checked = availability.isAdded,
            onCheckedChange = onCheckedChange,
        )
    }
}
