/*
 * Adapts a StateFlow of permission sets into a Flow of fine location statuses. Collecting
 * subscribes to the source through a private collector. For each emitted set, that collector finds
 * the FineLocation entry and forwards Unknown, Granted or Denied downstream.
 */
package app.permissions2

import app.permission.Permission
import app.permission.PermissionState
import app.permission.PermissionType
import app.permissions2.LocationPermissionStatusProvider.PermissionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class FineLocationStatusFlow(
    private val source: StateFlow<Set<Permission>>,
) : Flow<PermissionStatus> {

    override suspend fun collect(collector: FlowCollector<PermissionStatus>) {
        // StateFlow.collect never completes, so this suspends until the collecting coroutine is
        // cancelled.
        source.collect(FineLocationStatusCollector(collector))
    }

    private class FineLocationStatusCollector(
        private val collector: FlowCollector<PermissionStatus>,
    ) : FlowCollector<Set<Permission>> {

        override suspend fun emit(value: Set<Permission>) {
            val permission = value.find { it.type == PermissionType.FineLocation }

            val status = when {
                // A set with no FineLocation entry yields Unknown, and any state other than
                // Granted yields Denied.
                permission == null -> PermissionStatus.Unknown
                permission.state == PermissionState.Granted -> PermissionStatus.Granted
                else -> PermissionStatus.Denied
            }

            collector.emit(status)
        }
    }
}
