package app.debug.emodialogs

import app.util.event.Event
import io.jallalio.neptune.core.design.components.popup.EmoPopup
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo.EmoPopupDemoViewModel

class EmoPopupDemoResultHandler(private val model: EmoPopupDemoViewModel) :
    (EmoPopup.Result?) -> Unit {
    override operator fun invoke(result: EmoPopup.Result?) {
        // Three object results plus null. Every branch must assign message for this to compile.
        val message: String
        when (result) {
            EmoPopup.Result.CanceledResult -> {
                message = "Canceled"
            }

            EmoPopup.Result.DismissedResult -> {
                message = "Dismissed"
            }

            EmoPopup.Result.PrimaryButtonPressedResult -> {
                message = "Primary button pressed"
            }

            // A null result still shows a popup, but with an empty message.
            null -> {
                message = ""
            }
        }

        model.actionState.value = Event(
            EmoPopupDemoViewModel.ViewAction.ShowSuccessPopup(
                message
            )
        )
    }
}
