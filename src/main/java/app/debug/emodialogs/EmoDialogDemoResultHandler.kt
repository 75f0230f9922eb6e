package app.debug.emodialogs

import app.util.event.Event
import io.jallalio.neptune.core.design.components.dialog.EmoDialog
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoViewModel

class EmoDialogDemoResultHandler(private val model: EmoDialogDemoViewModel) :
    (EmoDialog.Result?) -> Unit {
    override operator fun invoke(result: EmoDialog.Result?) {
        // Every branch must assign message, so a new Result subtype needs a new branch here.
        val message: String
        when (result) {
            is EmoDialog.Result.Canceled -> {
                message = "Cancelled"
            }

            is EmoDialog.Result.Dismissed -> {
                message = "Dismissed"
            }

            is EmoDialog.Result.PositiveButtonPressed -> {
                message = "Positive button pressed"
            }

            is EmoDialog.Result.NegativeButtonPressed -> {
                message = "Negative button pressed"
            }

            // A missing result still gives a popup, labelled Unknown.
            null -> {
                message = "Unknown"
            }
        }

        // Every outcome, including null, posts exactly one popup event.
        model.viewAction.value = Event(
            EmoDialogDemoViewModel.ViewAction.ShowSuccessPopupAction(
                message
            )
        )
    }
}
