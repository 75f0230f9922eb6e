/*
 * Bundles a PusherSyncSource of PrebookingInfo with a CoroutineDispatcher as public read-only
 * properties.
 */
package app.trip.payment

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.CoroutineDispatcher

class PrebookingsWaitingForPaymentAuthorization(
  val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
  val dispatcher: CoroutineDispatcher
)
