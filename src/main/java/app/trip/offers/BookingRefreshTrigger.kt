/*
 * Clears the stored booked trip id when the flow state and the prebooked trip ids call for it.
 */
package app.trip.offers

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

class BookingRefreshTrigger(
    private val dependencies: PrebookingFlowDependencies
) {

    suspend operator fun invoke(
        state: ZenteVanState,
        bookedTripId: String?,
        prebookedTripIds: List<String>
    ) {
        // Because && binds before ||, there are two cases: Order state with the id among the
        // prebooked ids, or any other state with a non-null id.
        if (state is ZenteVanState.Order && bookedTripId in prebookedTripIds ||
            state !is ZenteVanState.Order && bookedTripId != null
        ) {
            dependencies.zalroNorRepository.clearBookedTripId()
        }
    }
}
