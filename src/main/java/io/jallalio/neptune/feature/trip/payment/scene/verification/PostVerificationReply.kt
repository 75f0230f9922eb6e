/*
 * Settles one trip payment verification inquiry through state owned by the view model it is given:
 * the view model's tripPaymentRepository, its abort reporter and its viewActions. run is a suspend
 * function, so it must be called from a coroutine.
 */
package io.jallalio.neptune.feature.trip.payment.scene.verification

import app.util.event.Event
import logging.Logger
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult
import io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel.ViewAction
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry

/**
 * Posts the verification reply of a trip and marks the inquiry as done; on failure the abort is
 * reported and an error action is shown.
 */
class PostVerificationReply(
    private val viewModel: HeadlessTripPaymentVerificationViewModel,
    private val authorization: VerifyAuthorization,
    private val tripId: String,
    private val inquiry: VerificationInquiry) {

    /**
     * Both result branches mark the inquiry done, so after run returns the inquiry is recorded as
     * done whatever the outcome; only the failure branch reports an abort and touches viewActions.
     */
    suspend fun run() {
        when(viewModel.tripPaymentRepository.verifyAuthorization(authorization)) {
            is VerifyAuthorizationResult.Success  -> {
                Logger.i("Successfully posted verification reply, tripId = $tripId, inquiry = $inquiry")

                viewModel.tripPaymentRepository.markInquiryDone(inquiry)
            }

            is VerifyAuthorizationResult.Error -> {
                Logger.w("Failed to post verification reply, tripId = $tripId")

                with(viewModel) {
                    reportTripPaymentVerificationAborted.reportVerificationAborted(tripId, inquiry)

                    tripPaymentRepository.markInquiryDone(inquiry)

                    // Replaces whatever action viewActions currently holds, including a pending
                    // PerformVerification.
                    viewActions.value = Event(ViewAction.ShowVerificationError)
                }
            }
        }
    }
}
