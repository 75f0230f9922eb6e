/*
 * Maps each popup result to a fixed text and posts it to the view model's actionState as a
 * success-popup event.
 */
package app.debug.emodialogs

import app.util.event.Event
import app.popup3.EmoPopupFragment
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo.EmoPopupDemoViewModel

class EmoPopupDemoResultHandler(private val model: EmoPopupDemoViewModel) :
    (EmoPopupFragment.EmoPopupResult?) -> Unit {
    override operator fun invoke(result: EmoPopupFragment.EmoPopupResult?) {
        val message: String
        // Only three outcomes plus null are handled. A new result type needs a branch so that
        // message is assigned on every path.
        when (result) {
            EmoPopupFragment.EmoPopupResult.Canceled -> {
                message = "Canceled"
            }

            EmoPopupFragment.EmoPopupResult.Dismissed -> {
                message = "Dismissed"
            }

            EmoPopupFragment.EmoPopupResult.PrimaryButtonPressed -> {
                message = "Primary button pressed"
            }

            null -> {
                message = ""
            }
        }

        // The message is passed by position here, while the other handlers name the description
        // parameter.
        model.actionState.value = Event(
            EmoPopupDemoViewModel.ViewAction.ShowSuccessPopup(
                message
            )
        )
    }
}
