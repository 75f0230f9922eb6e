/*
 * Bundles a synced TripInfo source with a pickup-time estimator; ComputeMinutesLambda reads only
 * the estimator.
 */
package app.trip.delay

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import app.trip3.PickupTimeEstimator
import app.pusher2.PusherSyncSource

class GetMinutesUntilPickup(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val computeMinutesUntilAdjustedPickupEta: PickupTimeEstimator,
)
