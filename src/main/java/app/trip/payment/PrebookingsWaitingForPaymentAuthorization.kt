package app.trip.payment

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import rj0.b0_2

/**
 * Constructed from pusher-synced prebooking info and a dispatcher supplied by the caller.
 */
class PrebookingsWaitingForPaymentAuthorization(
  private val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
  private val defaultDispatcher: b0_2
)
