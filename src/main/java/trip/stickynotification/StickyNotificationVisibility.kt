/*
 * Holds the state flow and permission checker that VisibilityFlow reads, and defines the two
 * visibility outcomes.
 */
package trip.stickynotification

import app.permissions2.NotificationPermissionChecker

class StickyNotificationVisibility(
    val getQuavoMexNotificationState: SeltaVexStateFlow,
    val checkNotificationPermissionGranted: NotificationPermissionChecker
) {
    sealed interface VisibilityState {
        data object Show : VisibilityState
        data object Hide : VisibilityState
    }
}
