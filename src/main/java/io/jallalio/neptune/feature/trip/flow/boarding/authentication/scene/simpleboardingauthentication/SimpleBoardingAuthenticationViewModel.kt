/*
 * Drives the simple boarding authentication screen from the rendezvous state stream. From
 * construction on, each RendezvousState is mapped to a ViewState and, when the screen should
 * close, to a NavigateUp action wrapped in an Event. An authenticate click moves an Idle state to
 * InProgress before launching the acknowledgement, and a later Confirmed boarding state sends the
 * screen back up.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boarding.BoardingAuthenticationRepository
import app.trip.boarding.BoardingState
import app.util.event.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jallalio.neptune.R
import app.trip3.RendezvousStateFlow as GetBoardingModuleUseCase
import app.trip3.RendezvousStateFlow.RendezvousState
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
public class SimpleBoardingAuthenticationViewModel @Inject public constructor(internal val simpleBoardingAuthenticationRepository: BoardingAuthenticationRepository,
    getBoardingModule: GetBoardingModuleUseCase) : ViewModel() {
    /**
     * Stays NotAvailable until the first rendezvous state maps to something else.
     */
    public val state: MutableStateFlow<ViewState> = MutableStateFlow(value = ViewState.NotAvailable)

    /**
     * Null until the first action is set, and each action is wrapped in a new Event.
     */
    public val viewActions: MutableStateFlow<Event<ViewAction>?> = MutableStateFlow(value = null)

    init {
        // Collection runs in viewModelScope for the view model's whole life, so the state follows
        // the stream without any call from the screen.
        getBoardingModule.observeRendezvousState()
            .onEach(::onBoardingModule)
            .launchIn(viewModelScope)
    }

    private fun onBoardingModule(result: RendezvousState) {
        // Both no rendezvous and a trip rendezvous mean boarding authentication does not apply, so
        // the screen closes. A RendezvousState not named in these branches changes nothing.
        if (result == RendezvousState.NotAvailable || result is RendezvousState.ShowTripRendezvous) {
            state.value = ViewState.NotAvailable
            viewActions.value = Event(ViewAction.NavigateUp)
        } else if (result is RendezvousState.ShowBoardingAuthentication) {
            when (val boardingState =
                result.boardingAuthenticationStatus) {
                is BoardingState.Requested -> state.value = ViewState.Idle(
                    tripId = boardingState.tripId,
                    vehicleLabel = boardingState.vehicleLabel
                )
                is BoardingState.Confirmed -> {
                    // Confirmed keeps the trip fields but shows InProgress, then closes the
                    // screen. For example, Requested(A) gives Idle(A), a click gives
                    // InProgress(A), and Confirmed(A) gives InProgress(A) plus NavigateUp.
                    state.value = ViewState.InProgress(
                        tripId = boardingState.tripId,
                        vehicleLabel = boardingState.vehicleLabel
                    )
                    viewActions.value = Event(ViewAction.NavigateUp)
                }
            }
        }
    }

    /**
     * Authenticates the requested trip; the screen shows progress until the confirmation arrives
     * (or the failure sets it back to idle).
     */
    public fun onAuthenticateButtonClicked() {
        // Clicks in any state other than Idle are ignored. Because the state becomes InProgress
        // before the launch, a second tap cannot start a second acknowledgement.
        val trip = state.value as? ViewState.Idle ?: return
        state.value = ViewState.InProgress(trip.tripId, trip.vehicleLabel)
        viewModelScope.launch { acknowledgeTrip(trip) }
    }

    public fun onCloseClicked() {
        viewActions.value = Event(ViewAction.NavigateUp)
    }

    public sealed class ViewState {
        public data object NotAvailable : ViewState()

        public data class Idle(
            public val tripId: String,
            public val vehicleLabel: String,
        ) : ViewState()

        public data class InProgress(
            public val tripId: String,
            public val vehicleLabel: String,
        ) : ViewState()
    }

    public sealed class ViewAction {
        public data object NavigateUp : ViewAction()

        public data class ShowError(
            @StringRes
            public val titleStringResId: Int = R.string.simpleBoardingAuthentication_authenticate_error_title,
        ) : ViewAction()
    }
}
