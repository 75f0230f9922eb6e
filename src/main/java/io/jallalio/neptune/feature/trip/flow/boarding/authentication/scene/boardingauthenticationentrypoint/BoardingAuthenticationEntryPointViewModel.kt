package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boarding.authentication.AuthenticationFlowUseCase
import app.boarding.authentication.AuthenticationFlowUseCase.NfcAuthenticationState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Picks the boarding authentication scene from the
 * trip's first known authentication state. Simple boarding opens the simple scene, an NFC request
 * (also pending, failed or succeeded) the NFC scene; with nothing to authenticate it leaves.
 */
class BoardingAuthenticationEntryPointViewModel internal constructor(
    getBoardingAuthenticationState: AuthenticationFlowUseCase,
) : ViewModel() {

    /**
     * One navigation command; kept for a screen that starts collecting after it was decided.
     */
    val viewState = MutableSharedFlow<ViewState>(replay = 1)

    init {
        viewModelScope.launch {
            val state = getBoardingAuthenticationState.observeAuthenticationState().filterNotNull().first()
            viewState.emit(
                when (state) {
                    is NfcAuthenticationState.NfcEnabledState.Simple -> ViewState.SimpleAuthentication
                    is NfcAuthenticationState.NfcEnabledState.Nfc, is NfcAuthenticationState.Finished -> ViewState.NfcAuthentication
                    is NfcAuthenticationState.NfcUnavailable, NfcAuthenticationState.Confirmed -> ViewState.NavigateUp
                }
            )
        }
    }

    sealed class ViewState {
        data object NavigateUp : ViewState()

        data object NfcAuthentication : ViewState()

        data object SimpleAuthentication : ViewState()
    }
}
