/*
 * Builds a debug screen that demonstrates five dialog kinds and feeds each dialog's result back to
 * its own view model. demoScreen owns the Android wiring: on start it registers one fragment
 * result listener per request key, on stop it clears them and dismisses any open dialog, and it
 * hands demoContent the lambdas that open the dialogs. demoContent only lays the five demo
 * sections out under a top bar and turns their success events into alert popups through onAlert.
 * Each string key is used both as the result request key and as the dialog fragment tag, so the
 * two must stay identical.
 */
package app.debug.emodialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.animation.findDialogFragment
import app.animation.getActivity
import app.animation.showDialogIfNotShown
import app.lifecycle.LifecycleEventEffect
import app.loading.ColoredSpacer
import app.ui.TopBarWithTitleRes
import app.util.android.PopupHelper.showAlertPopup
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoViewModel
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoScreen
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialog
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialogDemoViewModel
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoRoute
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoScreen
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo.EmoPopupDemoScreen
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo.EmoPopupDemoViewModel
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import app.syreno.EmoDialogFragment
import app.syreno.EmoOptionsDialog
import app.syreno.IllustrationDialog

/**
 * Each view model defaults to a Hilt instance, and onNavigateUp is passed to the top bar's back
 * action.
 */
@Composable
fun demoScreen(
    emoDialogsDemoViewModel: EmoDialogDemoViewModel = hiltViewModel(),
    emoOptionsDialogDemoViewModel: EmoOptionsDialogDemoViewModel = hiltViewModel(),
    emoIllustrationDialogDemoViewModel: EmoIllustrationDialogDemoViewModel = hiltViewModel(),
    syreNoDialogDemoViewModel: SyreNoDialogDemoViewModel = hiltViewModel(),
    emoPopupDemoViewModel: EmoPopupDemoViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // The cast fails at runtime unless the context resolves to a FragmentActivity, whose
    // supportFragmentManager both the listeners and the dialogs use.
    val activity = LocalContext.current.getActivity() as FragmentActivity
    // Route dialog results back to the view models while the screen is started
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // Listeners are set on every ON_START; setting a listener again for the same key replaces
        // the previous one, so repeated starts leave one listener per key.
        val emoDialogResultCallback = EmoDialogDemoResultHandler(emoDialogsDemoViewModel)
        // Passing the activity as lifecycle owner means results are delivered only while it is at
        // least STARTED, and results held back meanwhile arrive once it starts.
        activity.supportFragmentManager.setFragmentResultListener("EMO_DIALOG", activity, FragmentResultListener { _, bundle -> emoDialogResultCallback(EmoDialogFragment.getResult(bundle)) })

        val emoOptionsDialogDemoResultHandler = EmoOptionsDialogDemoResultHandler(emoOptionsDialogDemoViewModel)
        // Unlike the other keys, this result is read straight from the bundle under "result"
        // rather than through a dialog-provided getResult helper.
        activity.supportFragmentManager.setFragmentResultListener("EMO_OPTIONS_DIALOG", activity, FragmentResultListener { _, bundle -> emoOptionsDialogDemoResultHandler(bundle.getParcelableCompat("result", EmoOptionsDialog.Result::class)) })

        val emoIllustrationDialogDemoResultHandler = EmoIllustrationDialogDemoResultHandler(emoIllustrationDialogDemoViewModel)
        activity.supportFragmentManager.setFragmentResultListener("EMO_ILLUSTRATION_DIALOG", activity, FragmentResultListener { _, bundle -> emoIllustrationDialogDemoResultHandler(IllustrationDialog.getResult(bundle)) })

        val syreNoDialogDemoResultHandler = SyreNoDialogDemoResultHandler(syreNoDialogDemoViewModel)
        // The input dialog listener is an object wrapping the handler rather than an inline
        // lambda.
        activity.supportFragmentManager.setFragmentResultListener("EMO_INPUT_DIALOG", activity, InputDialogResultListener(syreNoDialogDemoResultHandler))

        val emoPopupDemoResultHandler = EmoPopupDemoResultHandler(emoPopupDemoViewModel)
        activity.supportFragmentManager.setFragmentResultListener("EMO_POPUP", activity, PopupResultListener(emoPopupDemoResultHandler))
    }

    // Drop the result registrations and close any dialog still open when the screen stops
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // Clearing all five keys stops results from reaching the view models while the screen is
        // not visible.
        activity.supportFragmentManager.clearFragmentResultListener("EMO_DIALOG")
        activity.supportFragmentManager.clearFragmentResultListener("EMO_OPTIONS_DIALOG")
        activity.supportFragmentManager.clearFragmentResultListener("EMO_ILLUSTRATION_DIALOG")
        activity.supportFragmentManager.clearFragmentResultListener("EMO_INPUT_DIALOG")
        activity.supportFragmentManager.clearFragmentResultListener("EMO_POPUP")

        // dismissAllowingStateLoss is used because by ON_STOP the fragment state may already be
        // saved, where a plain dismiss can throw an IllegalStateException.
        activity.findDialogFragment("EMO_DIALOG")?.dismissAllowingStateLoss()
        activity.findDialogFragment("EMO_OPTIONS_DIALOG")?.dismissAllowingStateLoss()
        activity.findDialogFragment("EMO_ILLUSTRATION_DIALOG")?.dismissAllowingStateLoss()
        activity.findDialogFragment("EMO_INPUT_DIALOG")?.dismissAllowingStateLoss()
        activity.findDialogFragment("EMO_POPUP")?.dismissAllowingStateLoss()
    }

    // Each opener passes the dialog tag and a creator, and the tag matches the request key
    // registered above.
    demoContent(
        onEmoDialog = { viewAction ->
            activity.showDialogIfNotShown(
                "EMO_DIALOG", EmoDialogDemoCreator(viewAction)
            )
        },
        onEmoOptionsDialog = { viewAction ->
            activity.showDialogIfNotShown(
                "EMO_OPTIONS_DIALOG", EmoOptionsDialogDemoCreator(viewAction)
            )
        },
        onEmoIllustrationDialog = {
            activity.showDialogIfNotShown(
                "EMO_ILLUSTRATION_DIALOG",
                EmoIllustrationDialogDemoCreator
            )
        },
        onSyreNoDialog = { viewAction ->
            when (viewAction) {
                is SyreNoDialogDemoViewModel.ViewAction.ShowInputDialog.Resource -> activity.showDialogIfNotShown(
                    "EMO_INPUT_DIALOG", SyreNoDialogDemoCreator(viewAction)
                )

                is SyreNoDialogDemoViewModel.ViewAction.ShowInputDialog.Text -> activity.showDialogIfNotShown(
                    "EMO_INPUT_DIALOG", SyreNoDialogResultCreator(viewAction)
                )
            }
        },
        onEmoPopup = {
            activity.showDialogIfNotShown(
                "EMO_POPUP", EmoPopupDemoCreator
            )
        },
        onAlert = { title, description ->
            activity.showAlertPopup(title, description)
        },
        navigateUp = onNavigateUp
    )
}

/**
 * Stateless layout that takes all dialog and popup actions as parameters, so it can be composed
 * without an activity or view models.
 */
@Composable
fun demoContent(
    onEmoDialog: (EmoDialogDemoViewModel.ViewAction.ShowDialog) -> Unit,
    onEmoOptionsDialog: (EmoOptionsDialogDemoViewModel.ViewAction.ShowDialog) -> Unit,
    onEmoIllustrationDialog: () -> Unit,
    onSyreNoDialog: (SyreNoDialogDemoViewModel.ViewAction.ShowInputDialog) -> Unit,
    onEmoPopup: () -> Unit,
    onAlert: (String, String) -> Unit,
    navigateUp: () -> Unit
) {
    // The status bar padding keeps the top bar clear of the system status bar.
    TopBarWithTitleRes(
        modifier = Modifier.statusBarsPadding(),
        titleRes = R.string.emoDialogsDemo_title,
        onNavigateUp = navigateUp
    ) {

        // remember keyed on onAlert keeps the same callback instance across recompositions and
        // builds a new one only when onAlert changes; the same pattern repeats for each section
        // below.
        val emoDialogDemoCallback = remember(onAlert) { EmoDialogDemoCallback(onAlert) }
        EmoDialogDemoScreen(onShowDialog = onEmoDialog, onShowSuccessPopup = emoDialogDemoCallback)
        // A spacer separates each pair of neighbouring sections, so there are four spacers and
        // none follows the last section.
        ColoredSpacer(modifier = Modifier.padding(bottom = 8.dp))
        val emoOptionsDialogDemoCallback = remember(onAlert) { EmoOptionsDialogDemoCallback(onAlert) }
        EmoOptionsDialogDemoScreen(onShowDialog = onEmoOptionsDialog, onShowSuccessPopup = emoOptionsDialogDemoCallback)
        ColoredSpacer(modifier = Modifier.padding(bottom = 8.dp))
        val emoIllustrationDialogDemoCallback = remember(onAlert) { EmoIllustrationDialogDemoCallback(onAlert) }
        EmoIllustrationDialog(onShowDialog = onEmoIllustrationDialog, onShowSuccessPopup = emoIllustrationDialogDemoCallback)
        ColoredSpacer(modifier = Modifier.padding(bottom = 8.dp))
        val syreNoDialogDemoCallback = remember(onAlert) { SyreNoDialogDemoCallback(onAlert) }
        // This section receives the ShowInputDialog action, which demoScreen splits into its
        // Resource and Text variants.
        SyreNoDialogDemoRoute(onShowDialog = onSyreNoDialog, onShowSuccessPopup = syreNoDialogDemoCallback)
        ColoredSpacer(modifier = Modifier.padding(bottom = 8.dp))
        val emoPopupDemoCallback = remember(onAlert) { EmoPopupDemoCallback(onAlert) }
        // The popup section, like the illustration one, opens with a parameterless callback, so
        // its content is fixed by its creator and not chosen by the view model.
        EmoPopupDemoScreen(onShowPopup = onEmoPopup, onShowSuccessPopup = emoPopupDemoCallback)
    }
}
