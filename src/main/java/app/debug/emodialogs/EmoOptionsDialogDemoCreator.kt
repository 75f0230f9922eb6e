/*
 * Turns a ShowDialog action from the options dialog demo's view model into an EmoOptionsDialog.
 * Its title, description and dismiss text are fixed demo strings, while the action's options are
 * converted with toArrayList before being handed over.
 */
package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.animation.toArrayList
import app.syreno.EmoOptionsDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel

class EmoOptionsDialogDemoCreator(
    private val state: EmoOptionsDialogDemoViewModel.ViewAction.ShowDialog
) : () -> DialogFragment {

    override fun invoke(): DialogFragment = EmoOptionsDialog.newInstance(
        requestKey = "EMO_OPTIONS_DIALOG",
        titleResId = R.string.emoOptionsDialogDemo_dialogTitle,
        descriptionResId = R.string.emoOptionsDialogDemo_dialogDescription,
        dismissButtonTextResId = R.string.emoOptionsDialogDemo_dialogDismissButton,
        options = state.options.toArrayList()
    )
}
