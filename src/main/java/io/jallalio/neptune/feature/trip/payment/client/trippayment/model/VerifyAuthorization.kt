/*
 * Pairs a trip id with the verification reply to be checked for that trip.
 */
package io.jallalio.neptune.feature.trip.payment.client.trippayment.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply

data class VerifyAuthorization(val tripId: String, val reply: VerificationReply)
