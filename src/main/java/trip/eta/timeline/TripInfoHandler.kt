/*
 * Handles each TripInfo update for the timeline view model. It stores the update, refreshes the
 * view state, and then manages a repeating refresh job. The job stops once the trip counts as
 * delivered and starts if it is not already running. The job lives in viewModelScope, so it ends
 * with the view model at the latest.
 */
package trip.eta.timeline

import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlin.time.Duration.Companion.seconds

internal class TripInfoHandler(

    private val viewModel: TripTimelineViewModel,
) : suspend (TripInfo) -> Unit {

    override suspend fun invoke(update: TripInfo) {

        viewModel.tripInfo = update
        viewModel.updateViewState()

        // Delivery needs both the view model flag and a Delivered execution status in the stored
        // trip info.
        val isDelivered: Boolean =
            viewModel.isDelivered && viewModel.tripInfo?.executionStatus == ExecutionStatus.Delivered

        if (isDelivered) {
            viewModel.collectionJob?.cancel()
        } else {

            // Checking for "not true" covers a null job as well as a finished or cancelled one, so
            // at most one loop runs.
            if (viewModel.collectionJob?.isActive != true) {
                // Refreshes the view state once a second.
                viewModel.collectionJob = viewModel.viewModelScope.launch {
                    // The loop never exits by itself. Only cancelling the job or the scope ends
                    // it.
                    while (true) {
                        delay(1.seconds)

                        viewModel.updateViewState()
                    }
                }
            }
        }
    }
}
