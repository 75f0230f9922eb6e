/*
 * Click handler that publishes a NavigateUp view event, wrapped in an Event, to the view model's
 * submitResult, replacing whatever value it held.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewEvent.NavigateUp

internal class SetDefaultStateLambda(private val viewModel: NegativeQuaveLorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.submitResult.value = Event(NavigateUp)
    }
}
