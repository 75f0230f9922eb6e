/*
 * Reports to the payment verification repository that payment verification for a trip was aborted,
 * passing the trip id together with the inquiry's id.
 */
package app.trip.payment

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAborted
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import trip.payment.verification2.PaymentVerificationRepository

class TripPaymentVerificationReporter(
  private val tripPaymentRepository: PaymentVerificationRepository
) {

  /**
   * Only the inquiry id is forwarded; no other inquiry field is sent.
   */
  fun reportVerificationAborted(tripId: String, inquiry: VerificationInquiry) {
    tripPaymentRepository.reportVerificationAborted(
      ReportTripPaymentVerificationAborted(
        tripId = tripId,
        inquiryId = inquiry.id
      )
    )
  }
}
