/*
 * Pairs a trip identifier with that trip's boarding authentication status.
 */
package io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model

data class BoardingAuthenticationInfo(
    val tripId: String,
    val status: BoardingAuthenticationInfoStatus
)
