package io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview

import size.PackedSize
import state.IntState

class DestinationDurationUpdater(private val target: IntState) : (PackedSize) -> Unit {
    override fun invoke(duration: PackedSize) {
        // Writes only on change, so an equal extent leaves the state untouched.
        if (target.value != duration.extent) {
            target.value = duration.extent
        }
    }
}
