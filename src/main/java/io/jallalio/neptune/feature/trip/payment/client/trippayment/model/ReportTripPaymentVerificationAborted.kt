/*
 * Identifies an aborted payment verification by trip id and inquiry id.
 */
package io.jallalio.neptune.feature.trip.payment.client.trippayment.model

data class ReportTripPaymentVerificationAborted(
    val tripId: String,
    val inquiryId: String,
)
