/*
 * Handles view model events for the fragment. Only AcknowledgeZenteVanState acts, passing its
 * state to the acknowledger; other events are ignored.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

class FlowStateObserver(
    private val fragment: QuaraDexFragment,
) : (QuaraDexViewModel.QuaraDexEvent) -> Unit {
    override fun invoke(event: QuaraDexViewModel.QuaraDexEvent) {
        if (event is QuaraDexViewModel.QuaraDexEvent.AcknowledgeZenteVanState) {
            fragment.viewModel.zenteVanStateAcknowledger.acknowledge(event.zenteVanState)
        }
    }
}
