/*
 * Drives the boarding authentication card by merging rendezvous, authentication, pickup and
 * drag-handle flows into one UiState, and by turning announcements or button taps into an
 * OpenBoardingAuthentication event. Both collections start in init and run in viewModelScope, so
 * they stop when the ViewModel is cleared. The UI reads uiState and authenticationEvent, while
 * onDragHandleClick only forwards to ZenteVanStateRepository and changes no local state.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boarding.authentication.AuthenticationFlowUseCase
import app.boarding.authentication.AuthenticationStateRepository
import app.util.event.Event as OneTimeEvent
import draghandle.GetDragHandleConfigurationUpdate
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.trip.pickup.PickupStateFlow
import app.trip3.RendezvousStateFlow
import app.altatro.ZenteVanStateRepository

internal open class BoardingAuthenticationViewModel(
    val zenteVanStateRepository: ZenteVanStateRepository,
    getDragHandleConfigurationUpdate: GetDragHandleConfigurationUpdate,
    getBoardingModule: RendezvousStateFlow,
    getBoardingAuthenticationState: AuthenticationFlowUseCase,
    getAnnounceBoardingAuthenticationRequest: AuthenticationStateRepository,
    shouldShowAlriRio: PickupStateFlow,
) : ViewModel() {

    /**
     * Starts as Hidden with its defaults (top module, Idle drag handle, no vehicle label) and
     * keeps that value until every combined flow has emitted at least once.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Hidden())
    /**
     * Null until the first tap or announcement; afterwards it holds the latest request wrapped in
     * a OneTimeEvent.
     */
    val authenticationEvent = MutableStateFlow<OneTimeEvent<Event>?>(null)

    init {
        // combine waits for one value from each of the four flows, then recomputes the state
        // whenever any of them emits, using the latest values of the others.
        combine(
            getBoardingModule.observeRendezvousState(),
            getBoardingAuthenticationState.observeAuthenticationState(),
            shouldShowAlriRio.combinedFlow(),
            getDragHandleConfigurationUpdate.observe(),
        ) { rendezvousState, authenticationState, showAlriRio, dragHandleConfiguration ->
            // The card is the top module only while trip guidance is not shown.
            mergeData(rendezvousState, authenticationState, isBottomModule = showAlriRio, dragHandleConfiguration)
        }.onEach {
            // Each merged result replaces the whole state, and nothing else in this class writes
            // uiState.
            uiState.value = it
        }.launchIn(viewModelScope)

        // Runs independently of the card state, so an announcement opens the authentication
        // whatever the card currently shows.
        getAnnounceBoardingAuthenticationRequest.observe()
            .onEach { observeEvents(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The drag handle asks the trip sheet to expand or collapse.
     */
    fun onDragHandleClick() {
        zenteVanStateRepository.emitSecondaryEvent()
    }

    /**
     * The card's button opens the boarding authentication.
     */
    fun onBoardingAuthenticationClicked() {
        authenticationEvent.value = OneTimeEvent(Event.OpenBoardingAuthentication)
    }

    private fun observeEvents(event: AuthenticationStateRepository.AnnouncementState) {
        // Every other announcement state is ignored and leaves authenticationEvent unchanged.
        if (event is AuthenticationStateRepository.AnnouncementState.Announce) {
            // The trip id appears only in this log line; the emitted event carries no trip data.
            Logger.w("Open Boarding Authentication automatically for tripId: ${event.tripId}")
            authenticationEvent.value = OneTimeEvent(Event.OpenBoardingAuthentication)
        }
    }

    /**
     * All states expose the same three fields, so the card can lay out any of them; a subclass
     * adds only what its phase needs, such as tripId or authPayload.
     */
    sealed class UiState {
        abstract val isTopModule: Boolean
        abstract val dragHandleConfiguration: DragHandleConfiguration
        /**
         * Null by default for Hidden and always for Confirmed; every prompting, authorizing and
         * presenting state must supply a label.
         */
        abstract val vehicleLabel: String?

        data class Hidden(
            override val isTopModule: Boolean = true,
            override val dragHandleConfiguration: DragHandleConfiguration = DragHandleConfiguration.Idle,
            override val vehicleLabel: String? = null,
        ) : UiState()

        sealed class Prompting : UiState() {
            data class Nfc(
                override val isTopModule: Boolean,
                override val dragHandleConfiguration: DragHandleConfiguration,
                override val vehicleLabel: String,
            ) : Prompting()
        }

        sealed class Authorizing : UiState() {
            data class Simple(
                override val isTopModule: Boolean,
                override val dragHandleConfiguration: DragHandleConfiguration,
                override val vehicleLabel: String,
                val tripId: String,
            ) : Authorizing()

            data class Nfc(
                override val isTopModule: Boolean,
                override val dragHandleConfiguration: DragHandleConfiguration,
                override val vehicleLabel: String,
                val authPayload: String,
            ) : Authorizing()
        }

        sealed class Presenting : UiState() {
            data class Nfc(
                override val isTopModule: Boolean,
                override val dragHandleConfiguration: DragHandleConfiguration,
                override val vehicleLabel: String,
            ) : Presenting()

            data class Simple(
                override val isTopModule: Boolean,
                override val dragHandleConfiguration: DragHandleConfiguration,
                override val vehicleLabel: String,
            ) : Presenting()
        }

        data class Confirmed(
            override val isTopModule: Boolean,
            override val dragHandleConfiguration: DragHandleConfiguration,
        ) : UiState() {
            /**
             * Fixed at null, so a confirmed card never shows a vehicle label.
             */
            override val vehicleLabel: String?
                get() = null
        }
    }

    /**
     * Only one event exists; both the button and an Announce state emit it.
     */
    sealed class Event {
        data object OpenBoardingAuthentication : Event()
    }
}
