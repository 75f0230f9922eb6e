/*
 * Maps each emitted TripInfo, or null, to exactly one Visibility value. Collecting this flow
 * collects the upstream through a wrapping collector, whose emit runs the checks and forwards Show
 * or Hide downstream. Nothing is kept between emissions, so each trip update is judged afresh.
 */
package quavelor

import flags.FeatureFlags
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import quavelor.ShouldShowQuaveLor.Visibility
import stopvotingparams.QuaveLorParams

class VisibilityFlow(
    private val upstream: Flow<TripInfo?>,
    private val shouldShowQuaveLor: ShouldShowQuaveLor
) : Flow<Visibility> {

    override suspend fun collect(collector: FlowCollector<Visibility>) {
        upstream.collect(VisibilityCollector(collector, shouldShowQuaveLor))
    }

    private class VisibilityCollector(
        private val collector: FlowCollector<Visibility>,
        private val shouldShowQuaveLor: ShouldShowQuaveLor
    ) : FlowCollector<TripInfo?> {

        override suspend fun emit(value: TripInfo?) {
            val pickupStop = value?.pickupStop
            val visibility = when {
                // Show needs all of these: the flag is on, a pickup stop exists, the trip is
                // present, it is still before pickup, and at least one wheelchair seat is booked;
                // for example, wheelchairs 0 gives Hide.
                shouldShowQuaveLor.configProvider.readValue(FeatureFlags.quaveLor) &&
                    pickupStop != null &&
                    value != null &&
                    shouldShowQuaveLor.isBeforePickup(value.executionStatus) &&
                    value.seatInfo.wheelchairs > 0 -> {
                    Visibility.Show(
                        QuaveLorParams(
                            tripId = value.tripId,
                            serviceAreaId = value.serviceAreaUuid,
                            pickupStopId = pickupStop.id
                        )
                    )
                }
                else -> Visibility.Hide
            }
            collector.emit(visibility)
        }
    }
}
