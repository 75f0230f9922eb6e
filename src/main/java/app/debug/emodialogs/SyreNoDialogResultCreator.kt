/*
 * Counterpart of SyreNoDialogDemoCreator for the Text variant of ShowInputDialog: the title and
 * button labels come from the action as text rather than resources. It keeps the same
 * "EMO_INPUT_DIALOG" request key and passes no maximum length.
 */
package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.syreno.InputDialogFragment
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel

class SyreNoDialogResultCreator(
    private val state: SyreNoDialogDemoViewModel.ViewAction.ShowInputDialog.Text
) : () -> DialogFragment {

    override fun invoke(): DialogFragment = InputDialogFragment.createWithTitles(
        requestKey = "EMO_INPUT_DIALOG",
        inputText = state.defaultInputTextType.value,
        title = state.title,
        positiveButtonText = state.positiveButtonText,
        negativeButtonText = state.negativeButtonText,
        isInputTextRequired = state.isInputTextRequired
    )
}
