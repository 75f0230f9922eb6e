package app.trip.payment

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.feature.trip.payment.client.verificationstate.model.TripPaymentVerificationState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes the pusher-synced verification state, the prebooking and ad-hoc authorization sources, and
 * a dispatcher.
 */
class TripPaymentVerificationProvider(
  private val tripPaymentVerificationStateRepository:
    PusherSyncSource<TripPaymentVerificationState>,
  private val getPrebookingsWaitingForPaymentAuthorization:
    PrebookingsWaitingForPaymentAuthorization,
  private val getAdHocTripOpenForPaymentAuthorization: AdHocTripOpenForPaymentAuthorization,
  private val defaultDispatcher: CoroutineDispatcher
)
