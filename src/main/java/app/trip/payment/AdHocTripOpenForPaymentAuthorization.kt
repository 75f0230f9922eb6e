package app.trip.payment

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import rj0.b0_2

/**
 * Constructed from pusher-synced trip info and a dispatcher supplied by the caller.
 */
class AdHocTripOpenForPaymentAuthorization(
  private val tripInfoRepository: PusherSyncSource<TripInfo>,
  private val defaultDispatcher: b0_2
)
