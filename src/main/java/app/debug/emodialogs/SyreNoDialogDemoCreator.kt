/*
 * Turns the Resource variant of ShowInputDialog into an InputDialogFragment whose title and
 * buttons come from string resources. The default input text and whether input is required come
 * from the action, and Int.MAX_VALUE is passed as the maximum input length.
 */
package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.syreno.InputDialogFragment
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel

class SyreNoDialogDemoCreator(
    private val state: SyreNoDialogDemoViewModel.ViewAction.ShowInputDialog.Resource
) : () -> DialogFragment {

    override fun invoke(): DialogFragment = InputDialogFragment.createWithResIds(
        requestKey = "EMO_INPUT_DIALOG",
        inputText = state.defaultInputTextType.value,
        inputTextMaxLength = Int.MAX_VALUE,
        isInputTextRequired = state.isInputTextRequired,
        titleResId = R.string.syreNoDialogDemo_dialogTitle,
        positiveButtonTextResId = R.string.syreNoDialogDemo_dialogPositiveButton,
        negativeButtonTextResId = R.string.syreNoDialogDemo_dialogNegativeButton
    )
}
