/*
 * Turns a flow of availability values into UI states, one state for each upstream value. An
 * Available value shows its first item, or hides when its list is empty. NotAvailable always
 * hides.
 */
package trip.guidance

import io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import trip.guidance2.AlriRioSource

internal class GuidanceStateFlow(
    private val source: Flow<AlriRioSource.Availability>,
) : Flow<AlriRioViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<AlriRioViewModel.UiState>) {
        source.collect(
            FlowCollector {
                val mapped = when (it) {
                    is AlriRioSource.Availability.Available ->
                        it.items.firstOrNull()
                            ?.let { reason -> AlriRioViewModel.UiState.Shown(reason) }
                            ?: AlriRioViewModel.UiState.Hidden
                    AlriRioSource.Availability.NotAvailable -> AlriRioViewModel.UiState.Hidden
                }
                // Every mapped value is emitted, even when it equals the previous state.
                collector.emit(mapped)
            }
        )
    }
}
