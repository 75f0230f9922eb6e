/*
 * A debug screen with three buttons, each opening one trip alert dialog and then showing that
 * dialog's result in an alert popup. A button click calls the view model, which sends a
 * DialogEvent; the screen shows the matching fragment dialog under a fixed string tag. While the
 * screen is started, fragment result listeners keyed by those same tags pass each dialog's result
 * back to the view model. The result events that come back on the same stream are shown as alert
 * popups, so each tag must stay identical in the listener, the show call and the cleanup.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.debug.ui

import trip.flow.alerts.TimeRangeUpdateDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.datetime.formatZonedTime
import trip.dialogs.MessageWithButtonContent
import trip.dialogs.PrebookedDialogTitleProvider
import trip.dialogs.TimeRangeUpdateResultListener
import trip.dialogs.TripRejectionAdHocDialogFactory
import trip.dialogs.TripRejectionAdHocResultListener
import trip.dialogs.TripRejectionPrebookedResultListener
import app.animation.findDialogFragment
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.animation.showDialogIfNotShown
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugViewModel.DialogEvent
import kotlinx.coroutines.flow.asStateFlow
import app.locale.LocaleUtils.getLocale
import app.util.android.PopupHelper.showAlertPopup
import app.ui.TopBarWithTitleRes
import java.time.ZonedDateTime

@Composable
fun TripAlertsDebugScreen(
   viewModel: TripAlertsDebugViewModel = hiltViewModel(),
   onNavigateUp: () -> Unit,
) {
   // The cast throws a ClassCastException if the hosting activity is not a FragmentActivity, which
   // the fragment manager calls below need.
   val activity = LocalContext.current.getActivity() as FragmentActivity

   // Dialog results are only listened to while the screen is started.
   LifecycleEventEffect(Lifecycle.Event.ON_START) {
      // Setting a listener again for the same key replaces the old one, so repeated starts do not
      // stack listeners. Passing the activity as lifecycle owner also drops the listener once the
      // activity is destroyed.
      activity.supportFragmentManager.setFragmentResultListener(
         "TIME_RANGE_UPDATE_DIALOG",
         activity,
         TimeRangeUpdateResultListener(OnTimeRangeUpdateDialogResult(viewModel))
      )
      activity.supportFragmentManager.setFragmentResultListener(
         "TAG_TRIP_REJECTION_PREBOOKED_DIALOG",
         activity,
         TripRejectionPrebookedResultListener(OnTripRejectionPrebookedDialogResult(viewModel))
      )
      activity.supportFragmentManager.setFragmentResultListener(
         "TAG_TRIP_REJECTION_AD_HOC_DIALOG",
         activity,
         TripRejectionAdHocResultListener(OnTripRejectionAdHocDialogResult(viewModel))
      )
   }

   // On stop the listeners are removed and any open dialog is dismissed.
   LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
      // Each key is cleared here, then its dialog is dismissed, in the same order as the listeners
      // were set on start.
      activity.supportFragmentManager.clearFragmentResultListener("TIME_RANGE_UPDATE_DIALOG")
      activity.supportFragmentManager.clearFragmentResultListener("TAG_TRIP_REJECTION_PREBOOKED_DIALOG")
      activity.supportFragmentManager.clearFragmentResultListener("TAG_TRIP_REJECTION_AD_HOC_DIALOG")
      // dismissAllowingStateLoss is used because the activity's state may already be saved by now,
      // and a plain dismiss could then throw.
      activity.findDialogFragment("TIME_RANGE_UPDATE_DIALOG")?.dismissAllowingStateLoss()
      activity.findDialogFragment("TAG_TRIP_REJECTION_PREBOOKED_DIALOG")?.dismissAllowingStateLoss()
      activity.findDialogFragment("TAG_TRIP_REJECTION_AD_HOC_DIALOG")?.dismissAllowingStateLoss()
   }

   // viewActions is read as a StateFlow, which keeps only the latest event. Showing dialogs
   // through showDialogIfNotShown with the dialog's tag keeps a repeated event from opening a
   // second copy of the same dialog.
   viewModel.viewActions.asStateFlow().observeValueInCompose { viewAction: DialogEvent ->
      if (viewAction is DialogEvent.ShowTimeRangeUpdateDialog) {
         activity.showDialogIfNotShown("TIME_RANGE_UPDATE_DIALOG") {
            // The first argument is the same key the result listener for this dialog is registered
            // under, so its result reaches that listener.
            TimeRangeUpdateDialog.create(
               "TIME_RANGE_UPDATE_DIALOG",
               viewAction.timeRangeResId,
               viewAction.timeRangeContentDescriptionResId,
               viewAction.zonedTimeRange,
               viewAction.offeredTimeRangeResId,
               viewAction.offeredTimeRangeContentDescriptionResId,
               viewAction.offeredZonedTimeRange
            )
         }
      } else if (viewAction is DialogEvent.ShowTimeRangeUpdateDialogResult) {
         activity.showAlertPopup(viewAction.result)
      } else if (viewAction is DialogEvent.ShowTripRejectionPrebookedDialog) {
         // The current time is formatted in the activity's locale when the event arrives, and it
         // is put into the prebooked dialog's title.
         val formattedDateTime = ZonedDateTime.now().formatZonedTime(activity, getLocale(activity))
         activity.showDialogIfNotShown(
            "TAG_TRIP_REJECTION_PREBOOKED_DIALOG",
            { PrebookedDialogTitleProvider(activity, formattedDateTime)() as DialogFragment }
         )
      } else if (viewAction is DialogEvent.ShowTripRejectionPrebookedDialogResult) {
         activity.showAlertPopup(viewAction.result)
      } else if (viewAction is DialogEvent.ShowTripRejectionAdHocDialog) {
         activity.showDialogIfNotShown("TAG_TRIP_REJECTION_AD_HOC_DIALOG") { TripRejectionAdHocDialogFactory.instance() as DialogFragment }
      } else if (viewAction is DialogEvent.ShowTripRejectionAdHocDialogResult) {
         activity.showAlertPopup(viewAction.result)
      }
   }

   // The scaffold holds no state. It only receives the navigate-up callback and the view model's
   // three click handlers, in the order it declares them.
   TripAlertsDebugScaffold(
      onNavigateUp,
      viewModel::onShowTimeRangeUpdateDialogClicked,
      viewModel::onShowTripRejectionPrebookedDialogClicked,
      viewModel::onShowTripRejectionAdHocDialogClicked
   )
}

/**
 * Three rows, each a title with a shared "show dialog" button. Each button calls one of the three
 * click callbacks.
 */
@Composable
fun TripAlertsDebugScaffold(
   onNavigateUp: () -> Unit,
   onShowTimeRangeUpdateDialogClicked: () -> Unit,
   onShowTripRejectionPrebookedDialogClicked: () -> Unit,
   onShowTripRejectionAdHocDialogClicked: () -> Unit,
) {
   TopBarWithTitleRes(
      titleRes = R.string.tripAlertsDebugPlugin_name,
      onNavigateUp = onNavigateUp,
   ) {
      val title = stringResource(R.string.tripAlertsDebug_timeRangeUpdateDialog_title)
      val buttonText = stringResource(R.string.tripAlertsDebug_showDialog)
      MessageWithButtonContent(
         description = title,
         buttonText = buttonText,
         onButtonClick = onShowTimeRangeUpdateDialogClicked,
      )
      MessageWithButtonContent(
         description = stringResource(R.string.tripAlertsDebug_tripRejectionPrebookedDialog_title),
         buttonText = stringResource(R.string.tripAlertsDebug_showDialog),
         onButtonClick = onShowTripRejectionPrebookedDialogClicked,
      )
      MessageWithButtonContent(
         description = stringResource(R.string.tripAlertsDebug_tripRejectionAdHocDialog_title),
         buttonText = stringResource(R.string.tripAlertsDebug_showDialog),
         onButtonClick = onShowTripRejectionAdHocDialogClicked,
      )
   }
}
