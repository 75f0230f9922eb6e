/*
 * Mirrors each upstream trip notification state as Show or Hide, checking notification permission
 * again on every emission.
 */
package trip.stickynotification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps trip notification states to sticky notification visibility; hidden while notification permission is missing.
class VisibilityFlow(
    private val upstream: Flow<SeltaVexStateFlow.SeltaVexState>,
    private val visibility: StickyNotificationVisibility
) : Flow<StickyNotificationVisibility.VisibilityState> {
    override suspend fun collect(collector: FlowCollector<StickyNotificationVisibility.VisibilityState>) {
        upstream.collect { state: SeltaVexStateFlow.SeltaVexState ->
            val visibilityState = when {
                // Permission is read only when a state arrives, so a permission change takes
                // effect at the next upstream emission; without permission, even Available hides.
                !visibility.checkNotificationPermissionGranted.hasNotificationPermission() -> StickyNotificationVisibility.VisibilityState.Hide
                state is SeltaVexStateFlow.SeltaVexState.Available -> StickyNotificationVisibility.VisibilityState.Show
                else -> StickyNotificationVisibility.VisibilityState.Hide
            }
            // One value is emitted per upstream state, repeats included.
            collector.emit(visibilityState)
        }
    }
}
