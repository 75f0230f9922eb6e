/*
 * Immutable vehicle details: an id, a label and a fixed flag.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model

data class Vehicle(
    val id: String,
    val label: String,
    val isFixed: Boolean,
)
