/*
 * Builds a flow of the service area closest to the trip destination. The repository's destination
 * state flow is mapped to plain locations and passed to GetClosestServiceArea.observe, and each
 * Found result is unwrapped to its ServiceArea.
 */
package trip.booking.flow

import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import service.area.usecase.GetClosestServiceArea

class ClosestServiceAreaUseCase(
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val getClosestServiceArea: GetClosestServiceArea,
) {
    /**
     * Each call builds a new chain from fresh repository and observe calls, and nothing is cached
     * between calls.
     */
    fun createServiceAreaFlow(): ServiceAreaFlowMapper {
        val destinationFlow: StateFlow<NamedLocation?> = tripPreferencesRepository.getDestinationFlow()
        // A cleared destination becomes a null location, and observe receives it unchanged.
        val locationFlow: Flow<Location?> = LocationFlowMapper(destinationFlow)
        val serviceAreaFlow: Flow<GetClosestServiceArea.Found> = getClosestServiceArea.observe(
            location = locationFlow,
            bufferVelocity = Float.POSITIVE_INFINITY,
        )
        return ServiceAreaFlowMapper(serviceAreaFlow)
    }
}
