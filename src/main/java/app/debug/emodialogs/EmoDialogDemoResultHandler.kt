/*
 * Turns a dialog result into a short status message and posts it to the view model as a
 * success-popup event. Each result type has fixed text, and a null result shows "Unknown".
 */
package app.debug.emodialogs

import app.util.event.Event
import app.syreno.EmoDialogFragment
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoViewModel

class EmoDialogDemoResultHandler(private val model: EmoDialogDemoViewModel) :
    (EmoDialogFragment.EmoDialogResult?) -> Unit {
    override operator fun invoke(result: EmoDialogFragment.EmoDialogResult?) {
        val message: String
        // The value is assigned in exactly one branch. A new result type needs its own branch
        // here, or message is not assigned on that path.
        when (result) {
            is EmoDialogFragment.EmoDialogResult.Canceled -> {
                message = "Cancelled"
            }

            is EmoDialogFragment.EmoDialogResult.Dismissed -> {
                message = "Dismissed"
            }

            is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed -> {
                message = "Positive button pressed"
            }

            is EmoDialogFragment.EmoDialogResult.NegativeButtonPressed -> {
                message = "Negative button pressed"
            }

            null -> {
                message = "Unknown"
            }
        }

        // Only description is given, so title takes its default value. The callback later reads
        // both fields from this action.
        model.event.value = Event(
            EmoDialogDemoViewModel.ViewAction.ShowSuccessPopup(
                description = message
            )
        )
    }
}
