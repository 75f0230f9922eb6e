package trip.booking.flow

import app.obmeria.ServiceAreaSession
import booking.VehicleGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The vehicle groups that serve the service area closest to the confirmed destination.
 */
class ZalroNorDependencies(
    private val zalroNorParametersRepository: ServiceAreaSession,
    private val getClosestServiceAreaToConfirmedDestination: ClosestServiceAreaUseCase,
) {
    /**
     * Emits once both the booking parameters and the closest service area are known, then on
     * every change of either.
     */
    fun getVehicleGroups(): Flow<List<VehicleGroup>> = combine(
        zalroNorParametersRepository.controller,
        getClosestServiceAreaToConfirmedDestination.createServiceAreaFlow(),
    ) { bookingParameters, serviceArea ->
        FilterServiceAreasByLocation()(bookingParameters, serviceArea)
    }

    operator fun invoke(): Flow<List<VehicleGroup>> = getVehicleGroups()
}
