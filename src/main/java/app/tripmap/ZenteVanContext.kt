/*
 * Groups the van state, booking and map state repositories with a dispatcher, plus a mutable van
 * state.
 */
package app.tripmap

import app.obmeria.BookingRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class ZenteVanContext(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
    val tripMapStateRepository: TripMapStateRepository,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Starts as null and stays null until some caller assigns a state.
     */
    var zenteVanState: ZenteVanState? = null
}
