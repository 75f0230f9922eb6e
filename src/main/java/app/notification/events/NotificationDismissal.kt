/*
 * Models a notification as either ongoing or dismissible, with flags and an optional deletion
 * event derived from that choice.
 */
package app.notification.events

sealed class NotificationDismissal {

    abstract val isOngoing: Boolean
    abstract val isDismissible: Boolean
    abstract val isSilentNotification: Boolean
    abstract val deletionEvent: NotificationDeletionEvent?

    data object Ongoing : NotificationDismissal() {
        override val isOngoing: Boolean get() = true
        override val isDismissible: Boolean get() = false
        override val isSilentNotification: Boolean get() = true
        override val deletionEvent: NotificationDeletionEvent? get() = null
    }

    /**
     * Dismissible is silent unless told otherwise, and its deletion event must be passed
     * explicitly, though it may be null.
     */
    data class Dismissible(
        override val isSilentNotification: Boolean = true,
        override val deletionEvent: NotificationDeletionEvent?,
    ) : NotificationDismissal() {
        override val isOngoing: Boolean get() = false
        override val isDismissible: Boolean get() = true
    }
}
