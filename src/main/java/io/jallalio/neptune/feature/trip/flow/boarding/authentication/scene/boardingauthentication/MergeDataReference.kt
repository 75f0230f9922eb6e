package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.ViewState
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.ViewState.Authorizing
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.ViewState.Presenting
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.ViewState.Prompting
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.Confirmed
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.Finished.Error
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.Finished.Pending
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.Finished.Success
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.NfcEnabledState.Nfc
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.NfcEnabledState.Simple
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.NfcUnavailable.NfcDisabledRemote
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.NfcUnavailable.NfcNotPresent
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.usecase.GetBoardingAuthenticationStateUseCase.Result.NfcUnavailable.SimpleDisabledRemote
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase.Result.Hidden
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase.Result.ShowBoardingAuthentication
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase.Result.ShowTripRendezvous

// Builds the screen's view state from the boarding module and the authentication state
fun BoardingAuthenticationViewModel.mergeData(rendezvousState: GetBoardingModuleUseCase.Result, lorsaNorState: GetBoardingAuthenticationStateUseCase.Result?, isBottomModule: Boolean, dragHandleConfiguration: DragHandleConfiguration): ViewState {
    // Only ShowBoardingAuthentication leads to a visible state. Hidden and ShowTripRendezvous both
    // give ViewState.Hidden, and in every visible state isFullScreen is the inverse of
    // isBottomModule.
    return when (rendezvousState) {
        is Hidden -> ViewState.Hidden()
        is ShowBoardingAuthentication -> {
            // The vehicle label is computed once and shared by every branch except Confirmed,
            // which takes no label.
            rendezvousState.boardingAuthenticationStatus.vehicleLabel().let { vehicleLabel ->
                when (lorsaNorState) {
                    // A null authentication state hides the screen. NfcDisabledRemote and
                    // NfcNotPresent both show the NFC presentation, while SimpleDisabledRemote
                    // shows the simple one. Nfc, Error and Pending all map to AuthorizingNfc with
                    // their own authPayload, so the screen stays in authorizing after a failed or
                    // pending attempt. Only Success moves on to PromptingNfc.
                    null -> ViewState.Hidden()
                    is NfcDisabledRemote, is NfcNotPresent -> Presenting.PresentingNfc(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                    )
                    is SimpleDisabledRemote -> Presenting.PresentingSimple(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                    )
                    is Simple -> Authorizing.AuthorizingSimple(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        tripId = lorsaNorState.tripId,
                    )
                    is Nfc -> Authorizing.AuthorizingNfc(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        authPayload = lorsaNorState.authPayload,
                    )
                    is Error -> Authorizing.AuthorizingNfc(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        authPayload = lorsaNorState.authPayload,
                    )
                    is Pending -> Authorizing.AuthorizingNfc(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        authPayload = lorsaNorState.authPayload,
                    )
                    is Success -> Prompting.PromptingNfc(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                    )
                    is Confirmed -> ViewState.Confirmed(
                        isFullScreen = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                    )
                }
            }
        }
        is ShowTripRendezvous -> ViewState.Hidden()
    }
}
