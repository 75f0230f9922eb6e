/*
 * Exposes the customer location to show on the trip map by combining published trip info with
 * location availability. The location is emitted only while it is available and the trip is not in
 * Boarded status; otherwise null is emitted.
 */
package app.tripmap

import app.location4.LocationAvailability
import app.location5.LocationViewModel
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class TripStateFlowProvider(
  private val tripInfoRepository: PusherSyncSource<TripInfo>,
  private val locationRepository: LocationViewModel,
) {

  /**
   * Because this is a getter, each read builds a new combined flow.
   */
  val tripStateFlow: Flow<Location?>
    get() =
      combine(tripInfoRepository.publishedData, locationRepository.locationState) {
        tripInfo,
        locationStatus ->
        val isCustomerDropped = tripInfo?.executionStatus == ExecutionStatus.Boarded
        if (!isCustomerDropped && locationStatus is LocationAvailability.Available) {
          locationStatus.location
        } else {
          null
        }
      }
}
