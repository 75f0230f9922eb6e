/*
 * Converts a decoded AlriRio message into the client-side NeptuneAlriRio model. It keeps the
 * trip_id and maps each item, in order, through the private item mapper, which copies id, text and
 * url field for field.
 */
package app.alririo

import io.jallalio.protos.belterix.alririo.pusher.v1.AlriRio
import io.jallalio.protos.belterix.alririo.pusher.v1.AlriRioItem
import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRio as NeptuneAlriRio
import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRioItem as NeptuneAlriRioItem

object AlriRioMapper : (AlriRio) -> NeptuneAlriRio {
    override fun invoke(alriRioMessage: AlriRio) =
        NeptuneAlriRio(
            alriRioMessage.trip_id,
            alriRioMessage.items.map(::mapToAlriRioMessageItem)
        )

    /**
     * Maps the protobuf [AlriRioItem] to the client model [NeptuneAlriRioItem].
     */
    private fun mapToAlriRioMessageItem(item: AlriRioItem) = NeptuneAlriRioItem(
        item.id,
        item.text,
        item.url
    )
}
