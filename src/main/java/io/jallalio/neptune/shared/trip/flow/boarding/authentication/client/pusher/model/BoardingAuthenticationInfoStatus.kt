/*
 * Sealed hierarchy of boarding authentication states, so a when over it can be exhaustive without
 * an else branch.
 */
package io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model

sealed class BoardingAuthenticationInfoStatus {
    data object Confirmed : BoardingAuthenticationInfoStatus()

    /**
     * This is the only state carrying data, and its NFC capability may be null.
     */
    data class Requested(
        val authenticationCapabilityNFC: AuthenticationCapabilityNFC?,
        val simpleAuthEnabled: Boolean
    ) : BoardingAuthenticationInfoStatus()

    data object Unrecognized : BoardingAuthenticationInfoStatus()
}
