/*
 * Maps a stream of optional trips to TripState values, one emission per upstream value and in the
 * same order. The outer flow only wraps the downstream collector. The inner collector picks the
 * state from the trip's execution status, using the vehicle, the prebooked flag and the pickup
 * window as needed. Only the temporal phase resolver is read from the TripStates bundle.
 */
package app.trip3

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripStateFlow(
    private val source: Flow<TripInfo?>,
    private val tripStates: app.trip3.TripStates,
) : Flow<app.trip3.TripState> {

    override suspend fun collect(collector: FlowCollector<app.trip3.TripState>) {
        source.collect(app.trip3.TripStateFlow.TripStateMapper(collector, tripStates))
    }

    // Maps the execution status of the trip to a TripState; no trip maps to None.
    private class TripStateMapper(
        private val collector: FlowCollector<app.trip3.TripState>,
        private val tripStates: app.trip3.TripStates,
    ) : FlowCollector<TripInfo?> {
        override suspend fun emit(value: TripInfo?) {
            // A null trip makes the subject null and falls to else. Every named branch therefore
            // sees a non-null value, so it reads value fields without null checks.
            val tripState = when (value?.executionStatus) {
                ExecutionStatus.Aborted -> {
                    val vehicle = value.vehicle
                    // A missing vehicle and a vehicle that is not fixed both produce
                    // VehicleNotFixed.
                    if (vehicle != null && vehicle.isFixed) {
                        TripState.VehicleAssignment.VehicleFixed(
                            value.tripId,
                            vehicle.label,
                        )
                    } else {
                        TripState.VehicleAssignment.VehicleNotFixed(value.tripId)
                    }
                }

                ExecutionStatus.Rejected -> if (value.isPrebooked) {
                    // The departure phase is resolved from the start of the pickup window,
                    // converted to an Instant. Non-prebooked trips carry no time.
                    TripState.Planned.Prebooked(
                        value.tripId,
                        tripStates.temporalPhaseTimeHelper.phaseOf(value.pickupTimeRange.start.toInstant()),
                    )
                } else {
                    TripState.Planned.AdHoc(value.tripId)
                }

                ExecutionStatus.PaymentAuthorizationFailed -> TripState.PaymentAuthorizationFailure(value.tripId)
                else -> TripState.None
            }
            collector.emit(tripState)
        }
    }
}
