package io.jallalio.neptune.feature.trip.flow.request.scene.request

import trip.booking.flow.TripParamsCombiner
import trip.booking.flow.TripPreferencesHolder
import servicearea.ServiceArea

/**
 * Used as a four-argument suspend transform. It only bundles the inputs into a ViewStateInput, in
 * the same order, with no checks or changes.
 */
class ViewStateCombiner : suspend (
  TripParamsCombiner.CombinedResult,
  TripPreferencesHolder.ServiceAreaPossibility,
  ServiceArea,
  TripRequestViewModel.RequestTripStatus
) -> TripRequestViewModel.ViewStateInput {
  override suspend fun invoke(
    firstInput: TripParamsCombiner.CombinedResult,
    secondInput: TripPreferencesHolder.ServiceAreaPossibility,
    thirdInput: ServiceArea,
    viewStateInput: TripRequestViewModel.RequestTripStatus
  ): TripRequestViewModel.ViewStateInput {
    return TripRequestViewModel.ViewStateInput(firstInput, secondInput, thirdInput, viewStateInput)
  }
}
