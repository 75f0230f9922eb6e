/*
 * Builds a cold Flow of failed prebookings. Each collect subscribes to the upstream StateFlow
 * through a new OpenPrebookingsCollector, which emits a filtered list for each value it observes.
 */
package prebooking.status

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class OpenPrebookingsFlow(
    private val upstream: StateFlow<PrebookingInfo?>
) : Flow<List<Prebooking>> {
    override suspend fun collect(collector: FlowCollector<List<Prebooking>>) {
        upstream.collect(OpenPrebookingsCollector(collector))
    }
}
