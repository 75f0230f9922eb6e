/*
 * Packs the latest trip parameters, service area possibility, service area and request status into
 * one ViewStateInput. It is a suspending four-argument function type, so it can be passed wherever
 * such a combining function is expected.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import trip.booking.flow.TripParamsCombiner
import trip.booking.flow.TripPreferencesHolder
import service.area.ServiceArea

class ViewStateCombiner : suspend (
  TripParamsCombiner.Result,
  TripPreferencesHolder.ServiceAreaPossibility,
  ServiceArea,
  TripRequestViewModel.RequestTripStatus
) -> TripRequestViewModel.ViewStateInput {
  /**
   * The arguments go into ViewStateInput in parameter order, so the request status becomes its
   * fourth field.
   */
  override suspend fun invoke(
    firstInput: TripParamsCombiner.Result,
    secondInput: TripPreferencesHolder.ServiceAreaPossibility,
    thirdInput: ServiceArea,
    viewStateInput: TripRequestViewModel.RequestTripStatus
  ): TripRequestViewModel.ViewStateInput {
    return TripRequestViewModel.ViewStateInput(firstInput, secondInput, thirdInput, viewStateInput)
  }
}
