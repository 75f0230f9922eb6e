package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationFlowState
import app.boarding.authentication.AuthenticationFlowUseCase
import app.boarding.authentication.AuthenticationStateRepository
import draghandle.DragHandleConfigurationUpdate
import event.OneTimeEvent
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.trip.pickup.PickupStateFlow
import rendezvous.RendezvousState
import app.trip3.RendezvousStateFlow
import app.altatro.ZenteVanStateRepository

/**
 * Merges the rendezvous, authentication, trip guidance and drag-handle flows into one UiState, and
 * turns Announce states into a one-time open event. Both collections run in viewModelScope and
 * stop when the ViewModel is cleared.
 */
internal open class BoardingAuthenticationViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    getDragHandleConfigurationUpdate: DragHandleConfigurationUpdate,
    getBoardingModule: RendezvousStateFlow,
    getBoardingAuthenticationState: AuthenticationFlowUseCase,
    getAnnounceBoardingAuthenticationRequest: AuthenticationStateRepository,
    shouldShowAlriRio: PickupStateFlow,
) : ViewModel() {

    /**
     * Stays as Hidden with its defaults (top module, idle drag handle) until all four sources have
     * emitted, because combine waits for a first value from each.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Hidden())
    val authenticationEvent = MutableStateFlow<OneTimeEvent<Event>?>(null)

    init {
        // Any single source change rebuilds the state, so a drag-handle update alone produces a
        // new UiState.
        combine(
            getBoardingModule.observeRendezvousState(),
            getBoardingAuthenticationState.observeAuthenticationState(),
            shouldShowAlriRio.combinedFlow(),
            getDragHandleConfigurationUpdate.observeDragHandleConfiguration(),
        ) { rendezvousState, authenticationState, showAlriRio, dragHandleConfiguration ->
            val isTopModule = !showAlriRio
            // The card is the top module only while trip guidance is not shown. Only Requested
            // looks at the authentication state. Confirmed shows whatever it is, and Idle or
            // Processing hide the card.
            when (rendezvousState) {
                is RendezvousState.Confirmed -> UiState.Confirmed(
                    isTopModule = isTopModule,
                    dragHandleConfiguration = dragHandleConfiguration,
                )

                is RendezvousState.Idle, is RendezvousState.Processing -> UiState.Hidden(
                    isTopModule = isTopModule,
                    dragHandleConfiguration = dragHandleConfiguration,
                )

                is RendezvousState.Requested -> when (authenticationState) {
                    // A requested rendezvous with idle authentication still hides the card. A
                    // vehicle label is carried only once an authentication step is active.
                    AuthenticationFlowState.Idle -> UiState.Hidden(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                    )

                    is AuthenticationFlowState.Authorizing.AuthorizingNfc -> UiState.Authorizing.Nfc(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvousState.vehicleLabel,
                        authPayload = authenticationState.authPayload,
                    )

                    is AuthenticationFlowState.Authorizing.AuthorizingSimple -> UiState.Authorizing.Simple(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvousState.vehicleLabel,
                        tripId = authenticationState.tripId,
                    )

                    is AuthenticationFlowState.Prompting.PromptingNfc -> UiState.Prompting.Nfc(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvousState.vehicleLabel,
                    )

                    is AuthenticationFlowState.Prompting.PromptingSimple -> UiState.Prompting.Nfc(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvousState.vehicleLabel,
                    )

                    is AuthenticationFlowState.Presenting.PresentingNfc -> UiState.Presenting.Nfc(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvousState.vehicleLabel,
                    )

                    is AuthenticationFlowState.Presenting.PresentingSimple -> UiState.Presenting.Simple(
                        isTopModule = isTopModule,
                        dragHandleConfiguration = dragHandleConfiguration,
                        vehicleLabel = rendezvousState.vehicleLabel,
                    )
                }
            }
        }.onEach {
            // StateFlow drops values equal to the current one, so an unchanged data class does not
            // re-emit.
            uiState.value = it
        }.launchIn(viewModelScope)

        // Collected separately from the card state, so an announcement opens authentication
        // whether or not the card is visible.
        getAnnounceBoardingAuthenticationRequest.observe()
            .onEach { observeEvents(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Every other state is ignored. Each Announce replaces any event not yet consumed.
     */
    private fun observeEvents(event: AuthenticationStateRepository.AuthenticationState) {
        if (event is AuthenticationStateRepository.AuthenticationState.Announce) {
            Logger.w("Open Boarding Authentication automatically for tripId: ${event.tripId}")
            authenticationEvent.value = OneTimeEvent(Event.OpenBoardingAuthentication)
        }
    }

    /**
     * vehicleLabel may be null only for Hidden and Confirmed. Every flow step requires a label.
     */
    sealed class UiState {
        abstract val isTopModule: Boolean
        abstract val dragHandleConfiguration: DragHandleConfiguration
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
             * A confirmed rendezvous never carries a label.
             */
            override val vehicleLabel: String?
                get() = null
        }
    }

    sealed class Event {
        data object OpenBoardingAuthentication : Event()
    }
}
