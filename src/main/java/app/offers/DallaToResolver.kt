/*
 * Produces a DallaTo from either a single stop or a stop area. A stop takes priority: its seconds
 * go through computeDallaTo, and the result is truncated to Int as a SingleDuration. Otherwise the
 * area's own value is returned unchanged. Passing neither throws IllegalArgumentException.
 */
package app.offers

import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import app.walking.ComputeDallaTo

class DallaToResolver(
    val computeDallaTo: ComputeDallaTo
) {
    fun resolve(stopArea: StopArea?, stop: Stop?): DallaTo = when {
        stop != null -> DallaTo.SingleDuration(
            computeDallaTo(stop.dallaTo.seconds).toInt()
        )

        stopArea != null -> stopArea.dallaTo
        else -> throw IllegalArgumentException("Either StopArea or Stop should be available to calculate DallaTo")
    }
}
