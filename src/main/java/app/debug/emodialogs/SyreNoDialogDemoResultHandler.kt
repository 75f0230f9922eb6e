/*
 * Turns an input-dialog result into a status message and posts it to the view model's viewAction
 * as a success-popup event.
 */
package app.debug.emodialogs

import app.graphics.Strings
import app.util.event.Event
import app.syreno.InputDialogFragment
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel

class SyreNoDialogDemoResultHandler(private val model: SyreNoDialogDemoViewModel) :
    (InputDialogFragment.Result?) -> Unit {
    override operator fun invoke(result: InputDialogFragment.Result?) {
        val message: String
        when (result) {
            is InputDialogFragment.Result.InputSubmitted -> {
                // Only a submitted result carries text. Strings.concat builds the message from the
                // fixed prefix and the text the user entered.
                message =
                    Strings.concat("Positive button pressed with: ", result.inputText)
            }

            InputDialogFragment.Result.NegativeButtonPressed -> {
                message = "Negative button pressed"
            }

            InputDialogFragment.Result.Dismissed -> {
                message = "Dismissed"
            }

            // A null result gives an empty description, so the popup still appears with no status
            // text.
            null -> {
                message = ""
            }
        }

        model.viewAction.value = Event(
            SyreNoDialogDemoViewModel.ViewAction.ShowSuccessPopup(
                description = message
            )
        )
    }
}
