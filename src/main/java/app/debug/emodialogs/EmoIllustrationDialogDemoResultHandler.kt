/*
 * Maps each illustration-dialog result to a fixed status text and posts it to the view model as a
 * success-popup event.
 */
package app.debug.emodialogs

import app.util.event.Event
import app.syreno.IllustrationDialog
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialogDemoViewModel

class EmoIllustrationDialogDemoResultHandler(
    private val model: EmoIllustrationDialogDemoViewModel
) : (IllustrationDialog.DialogResult?) -> Unit {

    override operator fun invoke(result: IllustrationDialog.DialogResult?) {
        // As an expression, this when has to cover every case. Null becomes an empty description,
        // not the "Unknown" text the plain dialog handler uses.
        val message = when (result) {
            IllustrationDialog.DialogResult.Canceled -> "Cancelled"
            IllustrationDialog.DialogResult.Dismissed -> "Dismissed"
            IllustrationDialog.DialogResult.NegativeButtonPressed -> "Negative button pressed"
            IllustrationDialog.DialogResult.PositiveButtonPressed -> "Positive button pressed"
            null -> ""
        }

        // Only description is set, so title keeps its default.
        model.dialogEvent.value = Event(
            EmoIllustrationDialogDemoViewModel.ViewAction.ShowSuccessPopup(description = message)
        )
    }
}
