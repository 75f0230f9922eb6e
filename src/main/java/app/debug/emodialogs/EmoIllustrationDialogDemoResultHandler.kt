package app.debug.emodialogs

import app.util.event.Event
import io.jallalio.neptune.core.design.components.dialog.EmoIllustrationDialog
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialogDemoViewModel

class EmoIllustrationDialogDemoResultHandler(
    private val model: EmoIllustrationDialogDemoViewModel
) : (EmoIllustrationDialog.Result?) -> Unit {

    override operator fun invoke(result: EmoIllustrationDialog.Result?) {
        val message = when (result) {
            // These branches match by equality rather than by type, so each Result here is a
            // single object.
            EmoIllustrationDialog.Result.Canceled -> "Cancelled"
            EmoIllustrationDialog.Result.Dismissed -> "Dismissed"
            EmoIllustrationDialog.Result.NegativeButtonPressed -> "Negative button pressed"
            EmoIllustrationDialog.Result.PositiveButtonPressed -> "Positive button pressed"
            // A null result still shows a popup, but with an empty message.
            null -> ""
        }

        model.dialogEvent.value = Event(
            EmoIllustrationDialogDemoViewModel.ViewAction.ShowSuccessPopup(message)
        )
    }
}
