/*
 * Returns true only when the popup state has both an anchor and a content size.
 */
package app.popup

class PopupVisibleCheck(private val popupState: PopupState) : Function0<Boolean> {
    override fun invoke(): Boolean = popupState.anchor != null && popupState.popupContentSize != null
}
