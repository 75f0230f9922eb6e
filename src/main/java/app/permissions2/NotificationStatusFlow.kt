package app.permissions2

import app.permission.Permission
import app.permission.PermissionState
import app.permission.PermissionType
import app.permissions2.NotificationPermissionStatusHolder.NotificationPermissionStatus
import uj0.f_2
import uj0.g_2
import uj0.l1_2

/**
 * Turns each permission set from source into one notification status, in the same order.
 */
internal class NotificationStatusFlow(
    private val source: l1_2<Set<Permission>>,
) : f_2<NotificationPermissionStatus> {

    override suspend fun b(collector: g_2<NotificationPermissionStatus>) {
        source.b(NotificationStatusCollector(collector))
    }

    private class NotificationStatusCollector(
        private val collector: g_2<NotificationPermissionStatus>,
    ) : g_2<Set<Permission>> {

        /**
         * No Notification entry gives Unknown. Any state other than Granted, not only an explicit
         * denial, gives Denied.
         */
        override suspend fun a(value: Set<Permission>) {
            val permission = value.find { it.type == PermissionType.Notification }

            val state = when {
                permission == null -> NotificationPermissionStatus.Unknown
                permission.state == PermissionState.Granted -> NotificationPermissionStatus.Granted
                else -> NotificationPermissionStatus.Denied
            }

            // Exactly one status is emitted per incoming set, so repeated sets emit repeated
            // statuses.
            collector.a(state)
        }
    }
}
