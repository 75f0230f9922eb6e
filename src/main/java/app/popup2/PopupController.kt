/*
 * Contract for showing a message popup as an Event held in a state flow, and for dismissing it.
 */
package app.popup2

import app.result2.MessageResult
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow

public interface PopupController {

    public val popupState: MutableStateFlow<Event<MessageResult>?>

    public fun showPopup(popup: MessageResult)

    public fun dismissPopup()
}
