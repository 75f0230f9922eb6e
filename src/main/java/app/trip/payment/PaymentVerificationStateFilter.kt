/*
 * Decides whether a payment verification state belongs to a trip that is waiting for
 * authorization. It returns the state unchanged when it does and null otherwise. Prebooked states
 * are matched against the list of prebooking trip ids, and all other states against the single
 * ad-hoc trip id. Every outcome is logged before it is returned.
 */
package app.trip.payment

import io.jallalio.neptune.feature.trip.payment.client.verificationstate.model.TripPaymentVerificationState

class PaymentVerificationStateFilter(
  private val verifier: TripPaymentVerificationProvider
) {

  /**
   * For example, a prebooked state with tripId "b" and prebookingTripIds ["a", "b"] is returned,
   * while the same state with an empty list yields null.
   */
  fun filter(
    prebookingTripIds: List<String>,
    adHocTripId: String?,
    verificationState: TripPaymentVerificationState?
  ): TripPaymentVerificationState? {
    return when {
      verificationState != null -> {
        when {
          verificationState.isPrebooked -> {
            when (verificationState.tripId in prebookingTripIds) {
              true -> {
                timber.log.Timber.d(
                  "has prebooked trip waiting for authorization, prebookingTripIds = " +
                    "$prebookingTripIds, verificationState = $verificationState"
                )
                verificationState
              }
              else -> {
                timber.log.Timber.d(
                  "prebooked trip isn't waiting for authorization, prebookingTripIds = " +
                    "$prebookingTripIds, verificationState = $verificationState"
                )
                null
              }
            }
          }
          else -> {
            // For a state that is not prebooked, prebookingTripIds plays no part; only equality
            // with adHocTripId decides.
            when (adHocTripId == verificationState.tripId) {
              true -> {
                timber.log.Timber.d(
                  "ad-hoc trip waiting for authorization, adHocTripId = $adHocTripId, " +
                    "verificationState = $verificationState"
                )
                verificationState
              }
              else -> {
                timber.log.Timber.d(
                  "ad-hoc trip isn't waiting for authorization, adHocTripId = $adHocTripId, " +
                    "verificationState = $verificationState"
                )
                null
              }
            }
          }
        }
      }
      else -> {
        // A missing state is logged at info level rather than debug, and the result is null
        // whatever ids are passed.
        timber.log.Timber.i(
          "verificationState absent: prebookingTripIds = $prebookingTripIds, " +
            "adHocTripId = $adHocTripId"
        )
        null
      }
    }
  }
}
