/*
 * Turns each NFC authentication state into a ViewState for the screen and an Event-wrapped
 * ViewAction, such as starting NFC authentication with a payload or navigating up. Both outputs
 * are MutableStateFlows, so each holds only its latest value. Every path that leaves the screen
 * first sets a state and then waits before emitting the navigation action: 300 ms after resetting
 * to Initial, or 1500 ms after Success.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication

import androidx.lifecycle.ViewModel
import cache.CacheKey
import app.util.event.Event
import app.boarding.authentication.AuthenticationFlowUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.locale.CacheStore
import lorsanor.LorsaNorController

class DranoVikAuthenticationViewModel internal constructor(
    val nfcManager: LorsaNorController,
    val stringCacheRepository: CacheStore,
    internal val getBoardingAuthenticationState: AuthenticationFlowUseCase,
) : ViewModel() {

    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Initial)
    /**
     * As a StateFlow it keeps only the newest action, so an action set before a collector reads
     * the previous one replaces it.
     */
    val viewAction: MutableStateFlow<Event<ViewAction>?> = MutableStateFlow(null)

    sealed class ViewState {
        data object Initial : ViewState()
        data object NfcDisabled : ViewState()
        // Error keeps the authPayload so the try-again action can be given it and restart the same
        // authentication.
        data class Error(val authPayload: String) : ViewState()
        data object Success : ViewState()
        data object Pending : ViewState()
    }

    sealed class ViewAction {
        data class StartAuthentication(val authPayload: String) : ViewAction()
        data object NavigateUp : ViewAction()
        data object NavigateUpWithHapticFeedback : ViewAction()
    }

    /**
     * Collects the authentication state until the flow completes.
     */
    suspend fun start() = app.dranovik.ui.DranoVikStateCollector(this)

    internal suspend fun handleAuthenticationState(
        authenticationState: AuthenticationFlowUseCase.NfcAuthenticationState?,
    ) {
        // Null and every state other than Nfc and the Finished states leave nothing for this
        // screen to do, so it leaves after the short delay.
        when (authenticationState) {
            is AuthenticationFlowUseCase.NfcAuthenticationState.NfcUnavailable.NfcDisabledRemote,
            is AuthenticationFlowUseCase.NfcAuthenticationState.NfcUnavailable.NfcNotPresent,
            is AuthenticationFlowUseCase.NfcAuthenticationState.NfcUnavailable.SimpleDisabledRemote,
            is AuthenticationFlowUseCase.NfcAuthenticationState.NfcEnabledState.Simple,
            is AuthenticationFlowUseCase.NfcAuthenticationState.Confirmed,
            null -> navigateUpAfterDelay()

            is AuthenticationFlowUseCase.NfcAuthenticationState.NfcEnabledState.Nfc -> {
                // When nfcEnabledLocally is false, only NfcDisabled is shown and no
                // StartAuthentication is emitted.
                if (authenticationState.nfcEnabledLocally) {
                    viewState.value = ViewState.Initial
                    viewAction.value = Event(ViewAction.StartAuthentication(authenticationState.authPayload))
                } else {
                    viewState.value = ViewState.NfcDisabled
                }
            }

            is AuthenticationFlowUseCase.NfcAuthenticationState.Finished.Pending -> viewState.value = ViewState.Pending
            is AuthenticationFlowUseCase.NfcAuthenticationState.Finished.Error -> viewState.value =
                ViewState.Error(authenticationState.authPayload)

            is AuthenticationFlowUseCase.NfcAuthenticationState.Finished.Success -> {
                viewState.value = ViewState.Success
                // Success stays on screen for 1500 ms, and the trip id is stored under
                // AUTHENTICATED_TRIP_ID before the navigate action is emitted.
                delay(1500L)
                stringCacheRepository.putValues(CacheKey.AUTHENTICATED_TRIP_ID, authenticationState.tripId)
                viewAction.value = Event(ViewAction.NavigateUpWithHapticFeedback)
            }
        }
    }

    /**
     * Try again: starts the failed attempt's authentication once more, from
     * Initial as a first start does.
     */
    fun onTryAgainClick(authPayload: String) {
        // Same two steps as the Nfc branch with nfcEnabledLocally true, so a retry clears the
        // Error state before restarting.
        viewState.value = ViewState.Initial
        viewAction.value = Event(ViewAction.StartAuthentication(authPayload))
    }

    /**
     * Without a host activity no NFC reader can start, so the screen is left.
     */
    suspend fun onActivityUnavailable() = navigateUpAfterDelay()

    suspend fun navigateUpAfterDelay() {
        viewState.value = ViewState.Initial
        delay(300L)
        viewAction.value = Event(ViewAction.NavigateUp)
    }
}
