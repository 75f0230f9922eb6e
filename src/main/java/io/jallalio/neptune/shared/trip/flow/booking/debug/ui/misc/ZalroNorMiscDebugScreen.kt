/*
 * Gives a debug user one action: cancel the first active prebooking. A click goes to the view
 * model, which marks the label busy and later emits a one-shot ViewAction through actionState.
 * Each action is turned into a success or error popup on the hosting activity, with the trip id,
 * and for errors the failure text, filled into the title string.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.settings.ui.ClickableLabel
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc.ZalroNorMiscDebugViewModel.ViewAction
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup

@Composable
fun ZalroNorMiscDebugScreen(
	model : ZalroNorMiscDebugViewModel = hiltViewModel(),
	onNavigateUp : () -> Unit,
) {
	// State
	val state by model.viewState.collectAsStateWithLifecycle()

	val context = LocalContext.current
	// When the context has no activity, the safe calls below do nothing, so the action is consumed
	// without showing a popup.
	val activity = context.getActivity()

	// Each ViewAction maps to exactly one popup, and titleParams fill the resource's format
	// arguments in order. For an error, the trip id comes first and then the reason text.
	model.actionState.observeValueInCompose { viewAction ->
		when (viewAction) {
			is ViewAction.ShowCancellingUpcomingPrebookingSuccess -> activity?.showSuccessPopup(
				title = R.string.zalroNorDebug_prebooking_cancellingUpcomingPrebookingSuccess,
				onSetup = {
					it.titleParams = arrayOf(viewAction.tripId)
				},
			)
			is ViewAction.ShowCancellingUpcomingPrebookingError -> activity?.showErrorPopup(
				title = R.string.zalroNorDebug_prebooking_cancellingUpcomingPrebookingError,
				onSetup = {
					it.titleParams = arrayOf(viewAction.tripId, viewAction.reason)
				},
			)
			is ViewAction.ShowNoUpcomingPrebookingToCancel -> activity?.showErrorPopup(
				title = R.string.zalroNorDebug_prebooking_noUpcomingPrebookingToCancel,
				onSetup = NoPrebookingPopupContent,
			)
		}
	}

	TopBarWithTitleRes(
		titleRes = R.string.zalroNorMiscellaneous_subtitle,
		onNavigateUp = onNavigateUp,
	) {

		// The label is disabled while a cancel runs, so repeated taps cannot start a second
		// request, and selected highlights that same busy state.
		ClickableLabel(
			text = stringResource(R.string.zalroNorDebug_prebooking_cancelUpcomingPrebooking),
			enabled = state.isCancellingUpcomingPrebooking.not(),
			selected = state.isCancellingUpcomingPrebooking,
			onClick = model::onCancelUpcomingPrebookingClick
		)
	}
}
