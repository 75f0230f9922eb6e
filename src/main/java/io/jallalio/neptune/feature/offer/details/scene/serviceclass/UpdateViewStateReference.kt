/*
 * Turns the selected offer of a trip request into a service-class UI state and writes it into the
 * view model's state holder. Each invoke call reads the offer, picks one state, then assigns it.
 */
package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel.ServiceClassUiState
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.ServiceClass
import timber.log.Timber

class UpdateViewStateReference(private val viewModel: OfferDetailsServiceClassViewModel) {

  /**
   * With no result or no selected offer, the state becomes UnknownServiceClass.
   */
  suspend operator fun invoke(result: RequestTripInfo?) {
    val offer = result?.selectedOffer

    val newState = if (offer == null) {
      ServiceClassUiState.UnknownServiceClass
    } else {
      // Each known subtype maps to exactly one UI state.
      when (offer.serviceClass) {
        is ServiceClass.Invalid -> {
          // result is non-null here because offer was read from it.
          Timber.w(
            "ServiceClass on OfferDetails shouldn't be invalid, tripId=${result!!.tripRequest.tripId}, selectedOffer=${offer.id}"
          )
          // An Invalid class is logged as a warning but still shown as unknown rather than
          // failing.
          ServiceClassUiState.UnknownServiceClass
        }
        is ServiceClass.Classic -> ServiceClassUiState.ClassicServiceClass
        is ServiceClass.Express -> ServiceClassUiState.ExpressServiceClass
        is ServiceClass.Autonomous -> ServiceClassUiState.AutonomousServiceClass
        is ServiceClass.WheelchairAccessible -> ServiceClassUiState.WheelchairAccessibleServiceClass
        else -> throw NoWhenBranchMatchedException()
      }
    }
    // The write happens on every call, so a null result replaces any earlier state with
    // UnknownServiceClass.
    viewModel._serviceClassState.value = newState
  }
}
