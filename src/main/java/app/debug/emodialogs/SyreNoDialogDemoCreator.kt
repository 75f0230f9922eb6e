package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.syreno.InputDialogFragment
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel

class SyreNoDialogDemoCreator(
    private val state: SyreNoDialogDemoViewModel.ViewAction.ShowInputDialog.ShowResourceInputDialog
) : () -> DialogFragment {

    /**
     * Passing Int.MAX_VALUE as maxLength leaves input length effectively unbounded. The input type
     * and the required flag come from the action. It shares the EMO_INPUT_DIALOG tag with the
     * text-titled variant.
     */
    override fun invoke(): DialogFragment = InputDialogFragment.createWithResIds(
        dialogTag = "EMO_INPUT_DIALOG",
        inputTextType = state.defaultInputTextType.value,
        maxLength = Int.MAX_VALUE,
        isInputTextRequired = state.isInputTextRequired,
        titleResId = R.string.syreNoDialogDemo_dialogTitle,
        positiveButtonResId = R.string.syreNoDialogDemo_dialogPositiveButton,
        negativeButtonResId = R.string.syreNoDialogDemo_dialogNegativeButton
    )
}
