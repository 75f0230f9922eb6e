package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chips.ValueHolder
import debugcontrols.SelectableEnumChip
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.valtezo.ZalroNorFlags

/**
 * Debug screen for the booking-parameter flags. The first three rows write through toggle
 * references, and the last two write straight to the debug client.
 */
@Composable
fun BookingParametersScreen(
	model : ZalroNorBookingParametersViewModel = hiltViewModel(),
	onNavigateUp : () -> Unit,
) {

	// Collection pauses while the lifecycle is below STARTED, so the rows show the latest flag
	// values once the screen is visible again.
	val state by model.state.collectAsStateWithLifecycle()

	TopBarWithTitleRes(
		titleRes = R.string.zalroNorBookingParameters_subtitle,
		onNavigateUp = onNavigateUp,
	) {

		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_ignoreCache_title),
			subtitle = stringResource(R.string.zalroNorDebug_bookingParameters_ignoreCache_description),
			isChecked = state.shouldIgnoreCache,
			isDescriptionShown = true,
			onCheckedChange = IgnoreCacheToggleReference(model),
		)

		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_forceNoVehicleGroups),
			isChecked = state.shouldForceNoVehicleGroups,
			onCheckedChange = ForceNoVehicleGroupsToggleReference(model),
		)

		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_forceNoServiceAreaOutlines),
			isChecked = state.shouldForceNoServiceAreaOutlines,
			onCheckedChange = ForceNoServiceAreaOutlinesToggleReference(model),
		)

		SelectableEnumChip(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_forceFailure),
			value = ValueHolder.Single(state.forceFailureVariant),
			valueToLabel = { it.value },
			onSelect = {
				model.debugClient.put(
					slot = ZalroNorFlags.bookingParametersForceFailureVariant,
					value = it.value as ZalroNorFlags.BookingFailureVariant
				)
			}
		)

		// Each change stores the new checkbox value at once. There is no local state, so the row
		// follows `state`.
		CheckboxRow(
			title = stringResource(R.string.zalroNorDebug_bookingParameters_displayServiceAreaOutlines),
			isChecked = state.shouldDisplayServiceAreaOutlines,
			onCheckedChange = { value ->
				model.debugClient.put(
					slot = ZalroNorFlags.bookingParametersDisplayServiceAreaOutlines,
					value = value
				)
			},
		)
	}
}
