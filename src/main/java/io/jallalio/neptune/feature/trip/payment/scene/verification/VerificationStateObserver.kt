/*
 * Reacts to each trip payment verification state either by emitting a PerformVerification action
 * or by withdrawing one that is still pending. A required verification starts only when its
 * inquiry id is in neither the done nor the in-progress id set. In that case the inquiry is marked
 * in progress, and a PerformVerificationRequest carrying the trip id and the inquiry goes into the
 * view model's viewActions. In every other case, a null state included, a pending
 * PerformVerification action is cleared, while any other action is left as it is.
 */
package io.jallalio.neptune.feature.trip.payment.scene.verification

import app.payment.verification3.PerformVerificationRequest
import app.util.event.Event
import logging.Logger
import io.jallalio.neptune.feature.trip.payment.client.verificationstate.model.TripPaymentVerificationState
import io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel.PerformVerificationState
import io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel.ViewAction

/**
 * Starts a verification when the trip requires one whose inquiry is neither done nor in progress;
 * otherwise a pending verification action is discarded.
 */
@JvmInline
value class VerificationStateObserver(private val viewModel: HeadlessTripPaymentVerificationViewModel) {

    fun onVerificationState(state: TripPaymentVerificationState?) {
        Logger.d("verificationState = $state")

        // This is null when state is null, so a null state falls through to the else branch below.
        val verificationState = state?.state

        when {
            verificationState is TripPaymentVerificationState.State.VerificationRequired -> {
                val inquiry = verificationState.inquiry

                val shouldPerformVerificationInquiry = viewModel.shouldPerformTripVerificationInquiry

                // For example, if inquiry id "x" is in doneInquiryIds, isDoneInquiry is true, no
                // verification starts and the withdrawal branch runs instead.
                val isDoneInquiry = inquiry.id in shouldPerformVerificationInquiry.run {
                    tripPaymentRepository.doneInquiryIds
                }

                // Short-circuits, so the in-progress ids are read only when the inquiry is not
                // done.
                val performVerificationInquiry = !isDoneInquiry && inquiry.id !in shouldPerformVerificationInquiry.run {
                    tripPaymentRepository.inProgressInquiryIds
                }

                if (performVerificationInquiry) {
                    Logger.i("perform verification, verificationState = $state")

                    // Recorded before the action is emitted, so the inquiry is already marked when
                    // the view starts handling the request.
                    viewModel.tripPaymentRepository.markInquiryInProgress(inquiry)

                    // state!! cannot fail here, because verificationState is non-null only when
                    // state is non-null.
                    val performVerificationState = PerformVerificationState(tripId = state!!.tripId, inquiry = inquiry)

                    val request = PerformVerificationRequest(
                        state = performVerificationState,
                        inquiry = inquiry,
                        returnUrlScheme = "moia-trip-payment-adyencheckout")

                    viewModel.viewActions.value = Event(ViewAction.PerformVerification(request))
                }
                else {
                    // Only a pending PerformVerification is withdrawn; any other action, such as
                    // ShowVerificationError, stays in viewActions.
                    val performVerificationActionRequest = (viewModel.viewActions.value?.content as? ViewAction.PerformVerification)?.request

                    if (performVerificationActionRequest != null) {
                        // The cast matches requests built in the branch above, which carry a
                        // PerformVerificationState as their state.
                        val performVerificationState = performVerificationActionRequest.state as PerformVerificationState

                        Logger.i("discard trip payment verification inquiry ${performVerificationActionRequest.inquiry.id} for trip ${performVerificationState.tripId} because verification state is $state")

                        // Clears the action by setting viewActions to null rather than posting a
                        // new Event.
                        viewModel.viewActions.value = null
                    }
                }
            }

            else -> {
                // Performs the same withdrawal as above, covering null states and every state
                // other than VerificationRequired.
                val performVerificationActionRequest = (viewModel.viewActions.value?.content as? ViewAction.PerformVerification)?.request

                if (performVerificationActionRequest != null) {
                    val performVerificationState = performVerificationActionRequest.state as PerformVerificationState

                    Logger.i("discard trip payment verification inquiry ${performVerificationActionRequest.inquiry.id} for trip ${performVerificationState.tripId} because verification state is $state")

                    viewModel.viewActions.value = null
                }
            }
        }
    }
}
