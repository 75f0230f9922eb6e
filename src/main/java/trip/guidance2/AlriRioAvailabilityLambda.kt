package trip.guidance2

import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRio

/**
 * Guidance is available only when it should be shown and has at least one item.
 */
suspend fun AlriRioAvailabilityLambda(
    guidance: AlriRio?,
    enabled: Boolean,
): AlriRioSource.Availability {
    // A null guidance, a false flag or an empty item list all yield NotAvailable.
    return if (enabled && guidance != null && guidance.items.isNotEmpty()) {
        AlriRioSource.Availability.Available(guidance.items)
    } else {
        AlriRioSource.Availability.NotAvailable
    }
}
