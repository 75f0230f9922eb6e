/*
 * Bundles a PusherSyncSource of TripInfo with a CoroutineDispatcher as two public read-only
 * properties and defines no logic of its own.
 */
package app.trip.payment

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

class AdHocTripOpenForPaymentAuthorization(
  val tripInfoRepository: PusherSyncSource<TripInfo>,
  val dispatcher: CoroutineDispatcher
)
