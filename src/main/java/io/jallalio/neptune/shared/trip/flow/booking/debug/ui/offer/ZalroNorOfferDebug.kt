package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted
import settings.SelectableEnumChip
import app.settings.ui.SliderSetting
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import util.toOption

/**
 * Debug screen for the trip-booking offer flags; every control shows a field of the view model's
 * state and reports changes back through a view model callback.
 */
@Composable
fun ZalroNorOfferScreen(
    viewModel: ZalroNorOfferDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // Delegated with `by`, so each `state.` read below takes the latest collected value.
    val state by viewModel.state.collectAsStateWhenStarted()

    TopBarWithTitleRes(
        titleRes = R.string.zalroNorOffer_subtitle,
        onNavigateBack = onNavigateUp,
    ) {
        // Only this row passes isFirst = true; keep it on whichever row ends up at the top.
        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_exclusiveAutonomousOffers_enabled),
            checked = state.exclusiveAutonomousOffers,
            isFirst = true,
            onCheckedChange = viewModel::exclusiveAutonomousOffersToggle
        )

        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_ignoreServiceHours_enabled),
            checked = state.ignoreServiceHours,
            onCheckedChange = viewModel::ignoreServiceHoursToggle
        )

        // This checkbox also enables the gap-hours slider below, through the same forced field.
        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_notWithinServiceHours_force),
            checked = state.notWithinServiceHours.forced,
            onCheckedChange = viewModel::notWithinServiceHoursForcedToggle
        )
        // The bounds come from the state, not from constants, so the slider limits follow min and
        // max as the state holds them.
        val timeRange = (state.notWithinServiceHours.min..state.notWithinServiceHours.max)
        // When forcing is off the slider is disabled, but its gapHours value stays in the state.
        SliderSetting(
            name = stringResource(
                id = R.string.zalroNorDebug_notWithinServiceHours_forceGapHours,

                ),
            selected = state.notWithinServiceHours.gapHours,
            range = timeRange,
            enabled = state.notWithinServiceHours.forced,
            onValueChanged =  viewModel::notWithinServiceHoursGapHours
        )

        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_requestTrip_forceImprobable),
            checked =  state.requestTripForceImprobable,
            onCheckedChange = viewModel::requestTripForceImprobableToggle
        )

        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_useServiceAreaWithSimulatedFleet_enabled),
            checked = state.useServiceAreaWithSimulatedFleet,
            onCheckedChange = viewModel::simulatedFleetServiceAreaToggle
        )

        // The value is always wrapped in Some, so this chip always shows a selection.
        SelectableEnumChip(
            label = stringResource(id = R.string.zalroNorDebug_extendedWalkingTimeVariant_title),
            selected = ValueHolder.Some(state.extendedWalkingTimeVariant),
            onValueChanged = viewModel::extendedWalkingTimeVariant,
            valueComposable = OfferValueComposable,
        )

        SelectableEnumChip(
            label = stringResource(id = R.string.zalroNorDebug_ignoredServiceClassVariant_title),
            selected = ValueHolder.Some(state.ignoredServiceClassVariant),
            onValueChanged = viewModel::ignoredServiceClassVariant,
            valueComposable = OfferSettingComposable,
        )

        // This checkbox also enables the percentage slider below.
        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_lowPriceNotification_force),
            checked = state.lowPriceNotification.forced,
            onCheckedChange = viewModel::lowPriceNotificationForcedToggle
        )
        SliderSetting(
            name = stringResource(id = R.string.zalroNorDebug_lowPriceNotification_percentage),
            selected = state.lowPriceNotification.percentage,
            range = (state.lowPriceNotification.min..state.lowPriceNotification.max),
            enabled = state.lowPriceNotification.forced,
            onValueChanged = viewModel::lowPriceNotificationPercentage
        )
        // Unlike the other chips, the selection goes through toOption and the choices come from
        // the state's variants list.
        SelectableEnumChip(
            label = stringResource(id = R.string.zalroNorDebug_lowPriceNotificationVariant_title),
            selected = state.lowPriceVariant.toOption(),
            onValueChanged = viewModel::lowPriceVariant,
            allValues =  state.lowPriceVariant.variants,
            valueComposable = OfferLabelComposable,
        )

        CheckboxRow(
            label = stringResource(id = R.string.zalroNorDebug_newRalviTo_enabled),
            checked =  state.newRalviTo,
            onCheckedChange = viewModel::newRalviToToggle
        )
    }
}
