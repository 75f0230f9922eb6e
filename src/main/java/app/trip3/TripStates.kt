/*
 * Bundles the dependencies read by TripStateFlow and defines the sealed TripState hierarchy it
 * emits. Each concrete state carries the trip id, plus a vehicle label or departure phase where
 * relevant.
 */
package app.trip3

import app.time.TemporalPhaseResolver
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import kotlinx.coroutines.CoroutineDispatcher

class TripStates(
    val getActiveTripInfo: ActiveZenteVan,
    val temporalPhaseTimeHelper: TemporalPhaseResolver,
    val defaultDispatcher: CoroutineDispatcher,
)

sealed class TripState {
    /**
     * Nullable only so None can return null; every other case overrides it with a non-null String.
     */
    abstract val tripId: String?

    sealed class VehicleAssignment : TripState() {
        data class VehicleNotFixed(override val tripId: String) : VehicleAssignment()
        data class VehicleFixed(override val tripId: String, val vehicleLabel: String) : VehicleAssignment()
    }

    sealed class Planned : TripState() {
        data class AdHoc(override val tripId: String) : Planned()
        data class Prebooked(override val tripId: String, val departure: TemporalPhase) : Planned()
    }

    data class PaymentAuthorizationFailure(override val tripId: String) : TripState()
    data object None : TripState() {
        override val tripId: String?
            get() = null
    }
}
