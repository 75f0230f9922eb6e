/*
 * Keeps the current popup as an Event in a state flow, which stays null until the first popup is
 * shown.
 */
package app.popup2

import app.result2.MessageResult
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

public class PopupControllerImpl : PopupController {

    override val popupState: MutableStateFlow<Event<MessageResult>?> =
        MutableStateFlow(null)

    override fun showPopup(popup: MessageResult) {
        popupState.value = Event(popup)
    }

    override fun dismissPopup() {
        // Dismissing only marks the event processed and leaves the flow's value set; with no popup
        // it does nothing.
        popupState.value?.processed = true
    }
}
