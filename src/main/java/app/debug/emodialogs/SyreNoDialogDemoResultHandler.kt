package app.debug.emodialogs

import app.graphics.Strings
import app.util.event.Event
import io.jallalio.neptune.core.design.components.dialog.SyreNoDialog
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel

class SyreNoDialogDemoResultHandler(private val model: SyreNoDialogDemoViewModel) :
    (SyreNoDialog.Result?) -> Unit {
    override operator fun invoke(result: SyreNoDialog.Result?) {
        // Every branch must assign message, so a new Result subtype needs a branch here.
        val message: String
        when (result) {
            is SyreNoDialog.Result.InputSubmitted -> {
                message =
                    Strings.concat("Positive button pressed with: ", result.inputText)
            }

            SyreNoDialog.Result.NegativeButtonPressed -> {
                message = "Negative button pressed"
            }

            SyreNoDialog.Result.Dismissed -> {
                message = "Dismissed"
            }

            // A null result still posts an event, but with an empty message.
            null -> {
                message = ""
            }
        }

        model.viewAction.value = Event(
            SyreNoDialogDemoViewModel.ViewAction.ShowInputSuccessPopup(
                message
            )
        )
    }
}
