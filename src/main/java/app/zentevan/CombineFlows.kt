// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zentevan

import app.activetrip.GetTripStage
import app.zentevan.ShouldShowTrip.TripVisibility
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import app.booking.LocationSelection
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Re-evaluates the trip flow state whenever any of flows emits, then emits Unit. flows must hold
 * at least eight entries in this order: ZenteVanState, origin and destination
 * LocationSelection, origin and destination NamedLocation?, RequestTripInfo?, TripInfo?,
 * Boolean. A wrong type fails with ClassCastException, and a shorter array fails with an index
 * error.
 */
internal class CombineFlows(
    private val flows: Array<Flow<Any?>>,
    private val dependencies: ZenteVanDependencies
) : Flow<Unit> {
    /**
     * Every collection starts its own combineInternal, so the checks below run once for each
     * combined emission. No emission happens until every flow in flows has produced a first value.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combineInternal keeps the latest value of each flow in the array built by arrayFactory,
        // which is sized to flows.size. It calls transform on every later emission, and results
        // keeps the order of flows, which the index-based casts below rely on.
        collector.combineInternal(flows = flows, arrayFactory = {
            arrayOfNulls<Any?>(flows.size)
        }, transform = { results ->
            val flowState = results[0] as ZenteVanState
            val originSelectionState = results[1] as LocationSelection
            val destinationSelectionState = results[2] as LocationSelection
            val origin = results[3] as NamedLocation?
            val destination = results[4] as NamedLocation?
            val prebookingRequest = results[5] as RequestTripInfo?
            val preTripInfo = results[6] as TripInfo?
            val isTripUntoughRequest = results[7] as Boolean

            val shouldShowTripInfo: TripVisibility = if (preTripInfo != null) {
                val executionStatus = preTripInfo.executionStatus
                // Rejected, PaymentAuthorizationFailed, NoShow and Aborted end the trip, so for
                // these the trip info stays hidden. The same four statuses are checked again in
                // isTripOver below.
                val isTripTerminated = executionStatus == ExecutionStatus.Rejected ||
                        executionStatus == ExecutionStatus.PaymentAuthorizationFailed ||
                        executionStatus == ExecutionStatus.NoShow ||
                        executionStatus == ExecutionStatus.Aborted
                if (!isTripTerminated) {
                    // Each flag is true while the flow is outside that state. The when below pairs
                    // each flag with tripStage, so repeated emissions for an unchanged trip do not
                    // write the same state again.
                    val isNotWaitingAdHoc = flowState !is ZenteVanState.WaitingForTripCommitment.AdHoc
                    val isNotWaitingPrebooked = flowState !is ZenteVanState.WaitingForTripCommitment.Prebooked
                    val isNotBeforePickup = flowState !is ZenteVanState.BoardingPass.BeforePickup
                    val isNotRide = flowState !is ZenteVanState.BoardingPass.Ride
                    val isNotAfterDropOff = flowState !is ZenteVanState.BoardingPass.AfterDropOff

                    // The waiting stages accept either both stop areas or both stops, while the
                    // boarding stages need both stops.
                    val hasStopAreas = preTripInfo.pickupStopArea != null && preTripInfo.deliveryStopArea != null
                    val hasStops = preTripInfo.pickupStop != null && preTripInfo.deliveryStop != null
                    // Example: Uncommitted with both stop areas set and isPrebooked false gives
                    // Waiting.AdHoc. Boarded with both stops gives Boarding.Ride. Boarded without
                    // stops gives None.
                    val tripStage: GetTripStage.Stage =
                        if (preTripInfo.executionStatus == ExecutionStatus.Uncommitted && (hasStopAreas || hasStops)) {
                            if (preTripInfo.isPrebooked) {
                                GetTripStage.Stage.Waiting.Prebooked
                            } else {
                                GetTripStage.Stage.Waiting.AdHoc
                            }
                        } else if (hasStops) {
                            // Any status not listed, such as Uncommitted with stops that failed
                            // the check above, falls to None and then to HiddenVisibility.
                            when (preTripInfo.executionStatus) {
                                ExecutionStatus.Committed,
                                ExecutionStatus.WalkToPickup -> GetTripStage.Stage.Boarding.BeforePickup
                                ExecutionStatus.Boarded -> GetTripStage.Stage.Boarding.Ride
                                ExecutionStatus.Delivered -> GetTripStage.Stage.Boarding.AfterDropOff
                                else -> GetTripStage.Stage.None
                            }
                        } else {
                            GetTripStage.Stage.None
                        }

                    // Only switch to a trip state the flow is not already in
                    when {
                        // Example: flowState BoardingPass.Ride with tripStage Boarding.Ride makes
                        // isNotRide false, so no branch matches. The result is HiddenVisibility,
                        // which sends control to the retry and reset checks instead of setting a
                        // state.
                        isNotWaitingAdHoc && tripStage is GetTripStage.Stage.Waiting.AdHoc ->
                            TripVisibility.WaitingVisibility.AdHocVisibility
                        isNotWaitingPrebooked && tripStage is GetTripStage.Stage.Waiting.Prebooked ->
                            TripVisibility.WaitingVisibility.PrebookedVisibility
                        isNotBeforePickup && tripStage is GetTripStage.Stage.Boarding.BeforePickup ->
                            TripVisibility.BoardingVisibility.BeforePickupVisibility
                        isNotRide && tripStage is GetTripStage.Stage.Boarding.Ride ->
                            TripVisibility.BoardingVisibility.RideVisibility
                        isNotAfterDropOff && tripStage is GetTripStage.Stage.Boarding.AfterDropOff ->
                            TripVisibility.BoardingVisibility.AfterDropOffVisibility
                        else -> TripVisibility.HiddenVisibility
                    }
                } else {
                    // A terminated trip is hidden here, and the else branch below then decides
                    // between a retry and a reset.
                    TripVisibility.HiddenVisibility
                }
            } else {
                // Without trip info the result is hidden as well, and isTripOver later treats the
                // null as a finished trip.
                TripVisibility.HiddenVisibility
            }

            when (shouldShowTripInfo) {
                is TripVisibility.BoardingVisibility -> {
                    // Each boarding visibility maps to the ZenteVanState of the same name. The
                    // else branch can only receive AfterDropOffVisibility, because that is the
                    // only other boarding value the when above produces.
                    when (shouldShowTripInfo) {
                        is TripVisibility.BoardingVisibility.BeforePickupVisibility -> {
                            dependencies.zenteVanStateRepository.setZenteVanState(
                                state = (ZenteVanState.BoardingPass.BeforePickup)
                            )
                        }
                        is TripVisibility.BoardingVisibility.RideVisibility -> {
                            dependencies.zenteVanStateRepository.setZenteVanState(
                                state = (ZenteVanState.BoardingPass.Ride)
                            )
                        }
                        else -> {
                            dependencies.zenteVanStateRepository.setZenteVanState(
                                state = (ZenteVanState.BoardingPass.AfterDropOff)
                            )
                        }
                    }
                }
                is TripVisibility.WaitingVisibility -> {
                    // The else branch here can only receive PrebookedVisibility, the only other
                    // waiting value produced above.
                    when (shouldShowTripInfo) {
                        is TripVisibility.WaitingVisibility.AdHocVisibility -> {
                            dependencies.zenteVanStateRepository.setZenteVanState(
                                state = (ZenteVanState.WaitingForTripCommitment.AdHoc)
                            )
                        }
                        else -> {
                            dependencies.zenteVanStateRepository.setZenteVanState(
                                state = (ZenteVanState.WaitingForTripCommitment.Prebooked)
                            )
                        }
                    }
                }
                else -> {
                    // A retry needs four things: the flow waiting ad hoc or boarding, both
                    // selections Selected, origin, destination and prebookingRequest non-null, and
                    // the trip Rejected, PaymentAuthorizationFailed or Aborted. NoShow is left
                    // out, so a no-show goes to the reset path instead. A null preTripInfo makes
                    // the status comparisons false.
                    val isRetryRequest =
                        (flowState is ZenteVanState.WaitingForTripCommitment.AdHoc ||
                                flowState is ZenteVanState.BoardingPass) &&
                                (originSelectionState is LocationSelection.Selected &&
                                        destinationSelectionState is LocationSelection.Selected &&
                                        origin != null &&
                                        destination != null &&
                                        prebookingRequest != null) &&
                                (preTripInfo?.executionStatus == ExecutionStatus.Rejected ||
                                        preTripInfo?.executionStatus == ExecutionStatus.PaymentAuthorizationFailed ||
                                        preTripInfo?.executionStatus == ExecutionStatus.Aborted)

                    if (isRetryRequest) {
                        // The booking is marked confirmed before the state moves to Order.
                        dependencies.zalroNorRepository.setConfirmed(confirmed = true)
                        dependencies.zenteVanStateRepository.setZenteVanState(state = ZenteVanState.Order)
                    } else {
                        // Only the waiting and boarding states count as active, so Order and
                        // AddressSelection states are never reset by shouldReset.
                        val isZenteVanActive = flowState is ZenteVanState.WaitingForTripCommitment ||
                                flowState is ZenteVanState.BoardingPass
                        // With no trip info the trip counts as over. For example, flowState
                        // BoardingPass.Ride with preTripInfo null gives isTripOver true,
                        // shouldReset true, and a move to origin selection.
                        val isTripOver = if (preTripInfo != null) {
                            val executionStatus = preTripInfo.executionStatus
                            executionStatus == ExecutionStatus.Rejected ||
                                    executionStatus == ExecutionStatus.PaymentAuthorizationFailed ||
                                    executionStatus == ExecutionStatus.NoShow ||
                                    executionStatus == ExecutionStatus.Aborted
                        } else {
                            true
                        }
                        val shouldReset = isZenteVanActive && isTripOver

                        // The second case resets from Order whenever the flag from the eighth flow
                        // is true, whatever the trip info holds.
                        if (shouldReset || (flowState is ZenteVanState.Order && isTripUntoughRequest)) {
                            dependencies.zenteVanStateRepository.setZenteVanState(
                                state = (ZenteVanState.AddressSelection.Origin)
                            )
                        }
                    }
                }
            }
            emit(Unit)
        })
    }
}
