/*
 * Turns a StateFlow of PermissionState into a Flow that emits true only for
 * PermissionState.Available. Each collect subscribes to the upstream anew and, like the StateFlow,
 * never completes by itself.
 */
package play.services

import app.permission.state.PermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class PlayServicesAvailabilityFlow(
  private val upstream: StateFlow<PermissionState>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(AvailabilityCollector(collector))
  }

  private class AvailabilityCollector(
    private val collector: FlowCollector<Boolean>
  ) : FlowCollector<PermissionState> {
    override suspend fun emit(value: PermissionState) {
      // Two distinct states that are both not Available reach this line separately, so the
      // collector can receive false twice in a row.
      collector.emit(value is PermissionState.Available)
    }
  }
}
