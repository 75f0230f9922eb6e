/*
 * Bundles a PusherSyncSource of verification states, the prebooking and ad-hoc authorization
 * holders, and a CoroutineDispatcher as public read-only properties.
 */
package app.trip.payment

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.feature.trip.payment.client.verificationstate.model.TripPaymentVerificationState
import kotlinx.coroutines.CoroutineDispatcher

class TripPaymentVerificationProvider(
  val tripPaymentVerificationStates:
    PusherSyncSource<TripPaymentVerificationState>,
  val prebookingsWaitingForAuthorization:
    PrebookingsWaitingForPaymentAuthorization,
  val adHocTripOpenForAuthorization: AdHocTripOpenForPaymentAuthorization,
  val dispatcher: CoroutineDispatcher
)
