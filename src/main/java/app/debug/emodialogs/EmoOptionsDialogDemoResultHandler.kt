/*
 * Turns an options-dialog result into a status text and posts it to the view model's pendingAction
 * as a success-popup event.
 */
package app.debug.emodialogs

import app.util.event.Event
import app.syreno.EmoOptionsDialog
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel

class EmoOptionsDialogDemoResultHandler(
    private val model: EmoOptionsDialogDemoViewModel
) : (EmoOptionsDialog.Result?) -> Unit {
    override operator fun invoke(result: EmoOptionsDialog.Result?) {
        // Only a pressed option carries data. OptionPressed with position 2 yields "Option 2 was
        // clicked", and null yields an empty string.
        val message = when (result) {
            is EmoOptionsDialog.Result.OptionPressed -> "Option ${result.position} was clicked"
            is EmoOptionsDialog.Result.Dismissed -> "Dismissed"
            is EmoOptionsDialog.Result.Canceled -> "Canceled"
            is EmoOptionsDialog.Result.DismissButtonPressed -> "Dismiss button clicked"
            null -> ""
        }

        model.pendingAction.value = Event(
            EmoOptionsDialogDemoViewModel.ViewAction.ShowSuccessPopup(
                description = message
            )
        )
    }
}
