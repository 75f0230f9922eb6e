/*
 * Draws the offer debug screen from the view model's ViewState, with checkbox rows for on/off
 * flags, sliders for the forced gap hours and low-price percentage, and enum chips for variants.
 * The screen keeps no state of its own. Every displayed value is read from state, and every edit
 * goes to a handler object built with the same view model, so what is shown follows the view
 * model's state flow rather than the widget.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.SelectableEnumChip
import app.settings.ui.SliderSetting
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.util.toOption

@Composable
fun ZalroNorOfferScreen(
    viewModel: ZalroNorOfferDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // Read through by-delegation, so each state access below recomposes the screen when a new
    // ViewState is collected.
    val state by viewModel.state.collectAsStateWhenStarted()

    TopBarWithTitleRes(
        titleRes = R.string.zalroNorOffer_subtitle,
        onNavigateUp = onNavigateUp,
    ) {
        // Only this row passes currentTab (its divider) = true; keep it on whichever row ends up at the top.
        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_exclusiveAutonomousOffers_enabled),
            checked = state.isExclusiveAutonomousOffersEnabled,
            currentTab = true,
            onCheckedChange = ExclusiveAutonomousOffersToggleHandler(viewModel)
        )

        // Rows other than the first leave currentTab at the CheckboxRow default.
        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_ignoreServiceHours_enabled),
            checked = state.isIgnoreServiceHoursEnabled,
            onCheckedChange = IgnoreServiceHoursToggleHandler(viewModel)
        )

        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_notWithinServiceHours_force),
            checked = state.notWithinServiceHoursForcedState.isForced,
            onCheckedChange = NotWithinServiceHoursForcedToggleHandler(viewModel)
        )
        // The slider bounds come from state, not constants: a ViewState with min 1 and max 12
        // yields 1..12, and the current forcedGapHours is drawn within that range.
        val timeRange = (state.notWithinServiceHoursForcedState.minForcedGapHours..state.notWithinServiceHoursForcedState.maxForcedGapHours)
        // enabled follows isForced, so the gap slider stays disabled until the force checkbox
        // above is checked.
        SliderSetting(
            label = stringResource(
                id = R.string.zalroNorDebug_notWithinServiceHours_forceGapHours,

                ),
            value = state.notWithinServiceHoursForcedState.forcedGapHours,
            valueRange = timeRange,
            enabled = state.notWithinServiceHoursForcedState.isForced,
            onValueChange = NotWithinServiceHoursGapHoursHandler(viewModel)
        )

        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_requestTrip_forceImprobable),
            checked =  state.shouldRequestTripForceImprobable,
            onCheckedChange = RequestTripForceImprobableToggleHandler(viewModel)
        )

        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_useServiceAreaWithSimulatedFleet_enabled),
            checked = state.isUseServiceAreaWithSimulatedFleetEnabled,
            onCheckedChange = SimulatedFleetServiceAreaToggleHandler(viewModel)
        )

        // This chip and the next wrap the current variant as ValueHolder.LocalValue. They differ
        // only in the field, the handler and the label provider that turns a variant into chip
        // text.
        SelectableEnumChip(
            label = stringResource(id = R.string.zalroNorDebug_extendedWalkingTimeVariant_title),
            currentValue = ValueHolder.LocalValue(state.extendedWalkingTimeVariant),
            onCurrentValueChange = ExtendedWalkingTimeVariantToggleHandler(viewModel),
            chipLabelProvider = OfferValueComposable,
        )

        SelectableEnumChip(
            label = stringResource(id = R.string.zalroNorDebug_ignoredServiceClassVariant_title),
            currentValue = ValueHolder.LocalValue(state.ignoredServiceClassVariant),
            onCurrentValueChange = IgnoredServiceClassVariantToggleHandler(viewModel),
            chipLabelProvider = OfferSettingComposable,
        )

        // This pair works like the gap-hours pair: the checkbox shows isForced, and the slider
        // below is enabled only while isForced is true, with its range taken from
        // minPercentage..maxPercentage.
        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_lowPriceNotification_force),
            checked = state.lowPriceNotificationForcedState.isForced,
            onCheckedChange = LowPriceNotificationForcedToggleHandler(viewModel)
        )
        SliderSetting(
            label = stringResource(id = R.string.zalroNorDebug_lowPriceNotification_percentage),
            value = state.lowPriceNotificationForcedState.percentage,
            valueRange = (state.lowPriceNotificationForcedState.minPercentage..state.lowPriceNotificationForcedState.maxPercentage),
            enabled = state.lowPriceNotificationForcedState.isForced,
            onValueChange = LowPriceNotificationPercentageHandler(viewModel)
        )
        // Unlike the other chips, the selection goes through toOption (a remote or local value).
        SelectableEnumChip(
            label = stringResource(id = R.string.zalroNorDebug_lowPriceNotificationVariant_title),
            status = state.lowPriceNotificationVariant.remoteValue,
            currentValue = state.lowPriceNotificationVariant.toOption(),
            onCurrentValueChange = LowPriceVariantToggleHandler(viewModel),
            chipLabelProvider = OfferLabelComposable,
        )

        // The checked state comes straight from isNewRalviToEnabled, and, like the other rows, a
        // toggle is passed to its handler together with the view model.
        CheckboxRow(
            title = stringResource(id = R.string.zalroNorDebug_newRalviTo_enabled),
            checked =  state.isNewRalviToEnabled,
            onCheckedChange = NewRalviToToggleHandler(viewModel)
        )
    }
}
