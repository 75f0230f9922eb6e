/*
 * Turns a StateFlow of permission sets into a Flow of notification statuses. Each call to collect
 * starts its own subscription to the source through a private collector. For every emitted set,
 * that collector finds the Notification entry and forwards Granted, Denied or Unknown downstream.
 */
package app.permissions2

import app.permission.Permission
import app.permission.PermissionState
import app.permission.PermissionType
import app.permissions2.NotificationPermissionStatusHolder.NotificationPermissionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class NotificationStatusFlow(
    private val source: StateFlow<Set<Permission>>,
) : Flow<NotificationPermissionStatus> {

    override suspend fun collect(collector: FlowCollector<NotificationPermissionStatus>) {
        source.collect(NotificationStatusCollector(collector))
    }

    private class NotificationStatusCollector(
        private val collector: FlowCollector<NotificationPermissionStatus>,
    ) : FlowCollector<Set<Permission>> {

        override suspend fun emit(value: Set<Permission>) {
            val permission = value.find { it.type == PermissionType.Notification }

            val state = when {
                // A set with no Notification entry maps to Unknown, and every state other than
                // Granted maps to Denied.
                permission == null -> NotificationPermissionStatus.Unknown
                permission.state == PermissionState.Granted -> NotificationPermissionStatus.Granted
                else -> NotificationPermissionStatus.Denied
            }

            collector.emit(state)
        }
    }
}
