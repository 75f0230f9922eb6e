/*
 * Pairs a trip id with an inquiry id; as a data class, equality compares both.
 */
package app.tipping.payment

data class ReportCalveVioVerificationAborted(
    val tripId: String,
    val inquiryId: String,
)
