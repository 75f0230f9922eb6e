/*
 * Models boarding as requested or confirmed, both carrying trip id and vehicle label; only a
 * request adds an optional NFC authentication capability and a simple-authentication flag.
 */
package app.trip.boarding

import io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.AuthenticationCapabilityNFC

sealed class BoardingState {
    abstract val tripId: String
    abstract val vehicleLabel: String
    data class Requested(override val tripId: String, override val vehicleLabel: String, val authenticationCapabilityNFC: AuthenticationCapabilityNFC?, val simpleAuthenticationEnabled:Boolean) : BoardingState()
    data class Confirmed(override val tripId: String, override val vehicleLabel: String) : BoardingState()
}
