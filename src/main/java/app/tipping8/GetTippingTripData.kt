/*
 * Bundles the trip info source and the dispatcher that TippingInfoProvider uses to derive tipping
 * availability.
 */
package app.tipping8

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

class GetTippingTripData(
  val tripInfoRepository: PusherSyncSource<TripInfo>,
  val defaultDispatcher: CoroutineDispatcher
)
