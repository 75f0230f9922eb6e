/*
 * Holds the demo's pending popup request as a nullable Event inside a state flow that the screen
 * observes.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo

import androidx.lifecycle.ViewModel
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

class EmoPopupDemoViewModel : ViewModel() {
    /**
     * Starts as null, so no popup is requested until the button is clicked.
     */
    val actionState = MutableStateFlow<Event<ViewAction>?>(null)

    fun onShowPopupButtonClick() {
        actionState.value = Event(ViewAction.ShowPopup)
    }

    sealed interface ViewAction {
        data object ShowPopup : ViewAction
        data class ShowSuccessPopup(val title: String, val description: String) : ViewAction {
            /**
             * The one-argument form fills the title with a fixed string.
             */
            constructor(description: String) : this("EmoIllustrationDialog", description)
        }
    }
}
