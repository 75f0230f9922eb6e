/*
 * Maps the four combined inputs to one rendezvous view state per suspend call, and also reads
 * addressResourcesUpdate from the view model it holds. Nothing is kept between calls, so each call
 * builds a fresh state from its arguments.
 */
package io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous

import experience.TripRendezvousInfo
import io.jallalio.neptune.feature.trip.flow.rendezvous.model.TripRendezvousPunctuality
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase

// Bound to TripRendezvousViewModel.mergeData: builds the view state from the combined inputs.
class MergeDataFunction(
    private val viewModel: TripRendezvousViewModel
) : suspend (DragHandleConfiguration, GetBoardingModuleUseCase.Result, TripRendezvousPunctuality, Boolean) -> TripRendezvousViewModel.ViewState {
    /**
     * Hidden and ShowBoardingAuthentication both give ViewState.Hidden and ignore the other three
     * inputs. Only ShowTripRendezvous builds a visible state. Example: isOnboarding true with an
     * autonomous rendezvous gives Autonomous with showFAB false.
     */
    override suspend operator fun invoke(
        dragHandleConfiguration: DragHandleConfiguration,
        rendezvousState: GetBoardingModuleUseCase.Result,
        punctuality: TripRendezvousPunctuality,
        isOnboarding: Boolean
    ): TripRendezvousViewModel.ViewState = when (rendezvousState) {
        is GetBoardingModuleUseCase.Result.Hidden,
        is GetBoardingModuleUseCase.Result.ShowBoardingAuthentication -> TripRendezvousViewModel.ViewState.Hidden

        is GetBoardingModuleUseCase.Result.ShowTripRendezvous -> {
            // Autonomous and Manual get identical field values, so the screen can tell the two
            // apart only by the state type.
            when (val rendezvous = rendezvousState.tripRendezvousInfo) {
                is TripRendezvousInfo.Autonomous -> {
                    // addressResourcesUpdate comes from the view model at call time, not from the
                    // combined arguments.
                    TripRendezvousViewModel.ViewState.Autonomous(
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvous.vehicleLabel,
                        addressResourcesUpdate = viewModel.addressResourcesUpdate,
                        punctuality = punctuality,
                        showFAB = !isOnboarding
                    )
                }
                is TripRendezvousInfo.Manual -> {
                    TripRendezvousViewModel.ViewState.Manual(
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvous.vehicleLabel,
                        addressResourcesUpdate = viewModel.addressResourcesUpdate,
                        punctuality = punctuality,
                        showFAB = !isOnboarding
                    )
                }
            }
        }
    }
}
