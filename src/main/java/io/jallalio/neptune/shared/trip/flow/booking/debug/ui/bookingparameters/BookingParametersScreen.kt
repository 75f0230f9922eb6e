/*
 * Shows a debug screen of booking-parameter switches built from the view model's state flow. The
 * first three checkboxes pass their new value to the view model's toggle handlers. The
 * failure-variant chip and the service-area-outline checkbox skip those handlers and write
 * straight to configDebugClient under ZalroNorFlags keys.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chips.ValueHolder
import app.settings.ui.SelectableEnumChip
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.valtezo.ZalroNorFlags

@Composable
internal fun BookingParametersScreen(
	model : ZalroNorBookingParametersViewModel = hiltViewModel(),
	onNavigateUp : () -> Unit,
) {

	// Collection pauses while the lifecycle is below STARTED, and each new state recomposes every
	// row below.
	val state by model.state.collectAsStateWithLifecycle()

	TopBarWithTitleRes(
		titleRes = R.string.zalroNorBookingParameters_subtitle,
		onNavigateUp = onNavigateUp,
	) {

		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_ignoreCache_title),
			secondaryText = stringResource(R.string.zalroNorDebug_bookingParameters_ignoreCache_description),
			checked = state.shouldIgnoreCache,
			onCheckedChange = model::onIgnoreCacheToggleStateChange,
		)

		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_forceNoVehicleGroups),
			checked = state.shouldForceNoVehicleGroups,
			onCheckedChange = model::onForceNoVehicleGroupsToggleStateChange,
		)

		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_forceNoServiceAreaOutlines),
			checked = state.shouldForceNoServiceAreaOutlines,
			onCheckedChange = model::onForceNoServiceAreaOutlinesToggleStateChange,
		)

		// The chip shows state.forceFailureVariant, so after a pick it changes only when the state
		// flow delivers the new variant; this callback just stores the chosen value's string under
		// the flag.
		SelectableEnumChip(
			label = stringResource(R.string.zalroNorDebug_bookingParameters_forceFailure),
			currentValue = ValueHolder.LocalValue(state.forceFailureVariant),
			chipLabelProvider = { it.value },
			onCurrentValueChange = {
				model.configDebugClient.put(
					ZalroNorFlags.bookingParametersForceFailureVariant,
					it.value,
				)
			}
		)

		// This checkbox, like the chip above, updates only through state, since the write goes to
		// the config client and not to a view-model handler.
		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_displayServiceAreaOutlines),
			checked = state.shouldDisplayServiceAreaOutlines,
			onCheckedChange = { value ->
				model.configDebugClient.put(
					ZalroNorFlags.bookingParametersDisplayServiceAreaOutlines,
					value,
				)
			},
		)
	}
}
