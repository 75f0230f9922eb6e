/*
 * Immutable header and body text pair, stored as the values of the DisplayInfo map.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

data class DisplayText(
    val header: String,
    val text: String
)
