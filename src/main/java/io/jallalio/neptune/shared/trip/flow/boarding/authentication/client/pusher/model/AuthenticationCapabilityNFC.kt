/*
 * Holds the single string payload carried by an NFC authentication capability.
 */
package io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model

data class AuthenticationCapabilityNFC(
    val authPayload: String
)
