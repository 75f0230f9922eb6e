/*
 * Shows the trip request button and decides what happens when it is tapped. TripRequestScreen
 * collects the model's view state and hands it to RequestTripBody, which picks the button's
 * enabled flag, loading flag and label from that state. One-shot view actions from the model go to
 * the caller's dialog and error callbacks. On a click, the screen shows the children consent
 * dialog or the wheelchair guidance dialog by posting an action back into the model's viewActions.
 * When neither dialog applies, it calls startTripRequest directly.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingButton
import trip.preferences.NoticeNotRequired
import trip.preferences.ShowChildrenConsent
import trip.preferences.ShowWheelchairAccessibleVehicleGuidance
import dimens.Dimensions
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.ViewAction.ShowChildrenConsentAction
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.ViewAction.ShowError
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.ViewAction.ShowNotWithinServiceHoursAction
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.ViewAction.ShowWheelchairAccessibleVehicleGuidanceAction
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import app.animation.observeValueInCompose
import preferences.TripPreferenceKeys
import app.theme.MaterialTheme.LocalColors

@Composable
fun RequestTripBody(
  modifier: Modifier = Modifier,
  viewState: TripRequestViewModel.ViewState,
  onRequestTripClicked: () -> Unit,
) {
  // The surface background comes from the theme colours provided through the composition local,
  // not from a fixed colour.
  val colorScheme = LocalColors.current
  Surface(
    modifier = modifier.padding(top = Dimensions.topSpacing).fillMaxWidth(),
    color = colorScheme.surfaceDefault,
    elevation = Dimensions.surfaceElevation
  ) {
    Box(
      modifier = Modifier
        .padding(
          start = 24.dp,
          top = 12.dp,
          end = 24.dp,
          bottom = 20.dp,
        )
        .navigationBarsPadding(),
      contentAlignment = Alignment.TopStart,
    ) {
      // The button is enabled only in RequestTripAction, and isRequired is true only in
      // RequestTripInProgressState, so SelectOptionsState leaves both false.
      LoadingButton(
        isEnabled = viewState is TripRequestViewModel.ViewState.RequestTripAction,
        isRequired = viewState is TripRequestViewModel.ViewState.RequestTripInProgressState,
        onClick = onRequestTripClicked
      ) {
        val context = LocalContext.current
        // This when has no else branch, so these three state types must cover every ViewState. The
        // two request states share the same label.
        val label = when (viewState) {
          is TripRequestViewModel.ViewState.RequestTripAction,
          is TripRequestViewModel.ViewState.RequestTripInProgressState -> {
            context.getString(R.string.zalroNor_options_requestTripButton)
          }
          is TripRequestViewModel.ViewState.SelectOptionsState -> {
            context.getString(R.string.zalroNor_options_requestTripButton_selectOptions)
          }
        }
        Text(label, modifier = Modifier.fillMaxWidth())
      }
    }
  }
}

@Composable
fun TripRequestScreen(
  modifier: Modifier = Modifier,
  model: TripRequestViewModel = viewModel(),
  onShowChildrenConsentDialog: () -> Unit,
  onShowError: (ShowError) -> Unit,
  onShowNotWithinServiceHoursPopup: (ShowNotWithinServiceHoursAction) -> Unit,
  onShowWheelchairAccessibleVehicleGuidanceDialog: () -> Unit
) {
  // The state is collected with lifecycle awareness, so each new ViewState recomposes
  // RequestTripBody with the latest value.
  val viewState by model.viewState.asStateFlow().collectAsStateWithLifecycle()
  // model.viewActions is a mutable flow that the click handler below writes into. This exposes a
  // read-only view of it for observation.
  val viewActions = model.viewActions.asStateFlow()
  // The dispatcher is remembered and keyed on all four callbacks, so it is rebuilt only when one
  // of them changes identity.
  val onViewAction = remember(
    onShowChildrenConsentDialog,
    onShowError,
    onShowNotWithinServiceHoursPopup,
    onShowWheelchairAccessibleVehicleGuidanceDialog,
  ) {
    { viewAction: TripRequestViewModel.ViewAction ->
      when (viewAction) {
        is ShowChildrenConsentAction -> onShowChildrenConsentDialog()
        is ShowError -> onShowError(viewAction)
        is ShowNotWithinServiceHoursAction -> onShowNotWithinServiceHoursPopup(viewAction)
        is ShowWheelchairAccessibleVehicleGuidanceAction -> onShowWheelchairAccessibleVehicleGuidanceDialog()
      }
    }
  }
  viewActions.observeValueInCompose(onViewAction)

  RequestTripBody(
    modifier = modifier,
    viewState = viewState,
    onRequestTripClicked = {
      val state = model.viewState.value as? TripRequestViewModel.ViewState.RequestTripAction
      if (state == null) {
        // A click in any state other than RequestTripAction only logs the error, so no dialog is
        // shown and no request starts.
        Logger.error(
          "viewState has an illegal state: ${model.viewState.value} different from ViewState.RequestTrip when onRequestTripClicked"
        )
      } else {
        // When isRequestHandled is true, the children consent check is skipped and only the
        // wheelchair check can apply.
        val requestPending = model.isRequestHandled
        val requestSeatInfo: SeatInfo = state.requestTripInput.seatInfo
        // decides which dialog, if any, has to be shown before the trip is requested
        val consentAction = if (!requestPending && requestSeatInfo.adults == 0) {
          // Example: adults 0, wheelchairs 1, isRequestHandled false gives children consent,
          // because that branch is tested first and wheelchair guidance waits.
          ShowChildrenConsent
        } else if (
          !model.shouldShowTripRequestNotice.userPreferences.getBoolean(TripPreferenceKeys.wheelchairGuidanceShown, false) &&
          requestSeatInfo.wheelchairs > 0
        ) {
          // This branch applies only while the wheelchairGuidanceShown preference is false (a
          // missing key counts as false) and at least one wheelchair seat is requested.
          ShowWheelchairAccessibleVehicleGuidance
        } else {
          NoticeNotRequired
        }

        // Both dialog branches post an Event into viewActions, which reaches onViewAction and then
        // the matching caller callback. The request itself starts here only when no notice is
        // needed.
        when (consentAction) {
          is ShowChildrenConsent -> {
            model.viewActions.value = Event(ShowChildrenConsentAction)
          }
          is ShowWheelchairAccessibleVehicleGuidance -> {
            model.viewActions.value = Event(ShowWheelchairAccessibleVehicleGuidanceAction)
          }
          is NoticeNotRequired -> model.startTripRequest()
        }
      }
    },
  )
}
