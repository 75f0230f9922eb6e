/*
 * Holds a pusher sync source of AlriRio data and a pickup state flow, and defines Availability:
 * either Available, carrying the guidance items, or NotAvailable.
 */
package trip.guidance2

import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRio
import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRioItem
import app.trip.pickup.PickupStateFlow
import app.pusher2.PusherSyncSource

class AlriRioSource internal constructor(
    internal val alriRioRepository: PusherSyncSource<AlriRio>,
    internal val shouldShowAlriRio: PickupStateFlow,
) {
    sealed interface Availability {
        data class Available(val items: List<AlriRioItem>) : Availability
        data object NotAvailable : Availability
    }
}
