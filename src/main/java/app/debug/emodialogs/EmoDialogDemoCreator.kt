/*
 * Turns a ShowDialog action from the emo dialog demo's view model into an EmoDialogFragment,
 * called like a function. Every text comes from fixed demo string resources, and only the positive
 * button style is taken from the action.
 */
package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoViewModel

class EmoDialogDemoCreator(
    private val state: EmoDialogDemoViewModel.ViewAction.ShowDialog
) : () -> DialogFragment {

    override fun invoke(): DialogFragment = EmoDialogFragment.newInstance(
        requestKey = "EMO_DIALOG",
        title = R.string.emoDialogDemo_dialogTitle,
        text = R.string.emoDialogDemo_dialogDescription,
        positiveButtonText = R.string.emoDialogDemo_dialogPositiveButton,
        negativeButtonText = R.string.emoDialogDemo_dialogNegativeButton,
        positiveButtonStyle = state.positiveButtonStyle
    )
}
