package io.jallalio.neptune.feature.trip.flow.request.scene.outofservicearea

import androidx.lifecycle.ViewModel
import app.altatro.ZenteVanStateRepository

/**
 * Holds no state of its own; it only exposes the trip flow state repository.
 */
class TripOutOfServiceAreaViewModel(
    val zenteVanStateRepository: ZenteVanStateRepository
) : ViewModel() {

    /** The accept button: leaves the out-of-area state for the start of the address selection. */
    fun finish() = zenteVanStateRepository.reset()
}
