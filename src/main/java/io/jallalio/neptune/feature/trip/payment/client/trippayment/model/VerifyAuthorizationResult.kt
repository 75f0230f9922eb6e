/*
 * Result of an authorization verification; from() reports the throwable with the trip id and
 * always returns Error, without parsing any error body.
 */
package io.jallalio.neptune.feature.trip.payment.client.trippayment.model

import logging.Logger

sealed class VerifyAuthorizationResult {

    data object Success : VerifyAuthorizationResult()

    data object Error : VerifyAuthorizationResult()

    companion object {

        fun from(tripId: String, throwable: Throwable): VerifyAuthorizationResult {
            Logger.report(throwable, "Failed to verify authorization: tripId = $tripId")
            return Error
        }
    }
}
