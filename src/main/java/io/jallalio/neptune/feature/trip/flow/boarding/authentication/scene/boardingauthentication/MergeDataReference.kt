/*
 * Turns the rendezvous state and the NFC authentication state into the one UiState that the
 * boarding authentication module shows. The rendezvous state is checked first and decides whether
 * anything is shown at all. Only then does the authentication state choose the stage (Presenting,
 * Authorizing, Prompting or Confirmed) and its NFC or simple variant. The function reads nothing
 * from the BoardingAuthenticationViewModel it extends, so its result depends only on its four
 * arguments. dragHandleConfiguration is passed unchanged to every visible state.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.Confirmed
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.Finished.Error
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.Finished.Pending
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.Finished.Success
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.NfcEnabledState.Nfc
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.NfcEnabledState.Simple
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.NfcUnavailable.NfcDisabledRemote
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.NfcUnavailable.NfcNotPresent
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState.NfcUnavailable.SimpleDisabledRemote
import app.trip3.RendezvousStateFlow.RendezvousState
import app.trip3.RendezvousStateFlow.RendezvousState.NotAvailable
import app.trip3.RendezvousStateFlow.RendezvousState.ShowBoardingAuthentication
import app.trip3.RendezvousStateFlow.RendezvousState.ShowTripRendezvous
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.UiState
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration

// Builds the screen's view state from the boarding module and the authentication state
internal fun BoardingAuthenticationViewModel.mergeData(rendezvousState: RendezvousState, lorsaNorState: NfcAuthenticationState?, isBottomModule: Boolean, dragHandleConfiguration: DragHandleConfiguration): UiState {
    // Only ShowBoardingAuthentication leads to a visible state. Hidden and ShowTripRendezvous both
    // give UiState.Hidden, and in every visible state isTopModule is the inverse of
    // isBottomModule.
    return when (rendezvousState) {
        is NotAvailable -> UiState.Hidden()
        is ShowBoardingAuthentication -> {
            // Both when blocks are expressions with no else branch, so a new subtype of either
            // state type stops compilation here until it is mapped. NfcDisabledRemote and
            // NfcNotPresent share Presenting.Nfc. Nfc, Error and Pending all build the same
            // Authorizing.Nfc from their authPayload, so the resulting UiState cannot tell those
            // three apart. Only Simple carries its tripId forward, and Confirmed is the one
            // visible state built without vehicleLabel. For example, Finished.Pending with
            // isBottomModule false gives Authorizing.Nfc with isTopModule true.
            rendezvousState.boardingAuthenticationStatus.vehicleLabel.let { vehicleLabel ->
                when (lorsaNorState) {
                    // A null authentication state hides the module even though the rendezvous
                    // state asks for boarding authentication, so it stays hidden for as long as
                    // the caller passes null.
                    null -> UiState.Hidden()
                    is NfcDisabledRemote, is NfcNotPresent -> UiState.Presenting.Nfc(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                    )
                    is SimpleDisabledRemote -> UiState.Presenting.Simple(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                    )
                    is Simple -> UiState.Authorizing.Simple(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        tripId = lorsaNorState.tripId,
                    )
                    is Nfc -> UiState.Authorizing.Nfc(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        authPayload = lorsaNorState.authPayload,
                    )
                    is Error -> UiState.Authorizing.Nfc(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        authPayload = lorsaNorState.authPayload,
                    )
                    is Pending -> UiState.Authorizing.Nfc(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                        authPayload = lorsaNorState.authPayload,
                    )
                    is Success -> UiState.Prompting.Nfc(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = vehicleLabel,
                    )
                    is Confirmed -> UiState.Confirmed(
                        isTopModule = !isBottomModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                    )
                }
            }
        }
        is ShowTripRendezvous -> UiState.Hidden()
    }
}
