/*
 * Renders the NFC boarding authentication flow in Compose. It bridges a view model's state and
 * one-off actions to the NFC manager and to navigation callbacks. DranoVikAuthenticationScreen
 * collects viewState and viewAction, turns StartAuthentication into a startAuth call on the host
 * activity, and passes the current state to DranoVikAuthenticationContent, which picks one UI per
 * ViewState. The screen's lifecycle brackets the work: each ON_RESUME relaunches start() in the
 * view model scope, and each ON_STOP stops NFC authentication again.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.lifecycle.LifecycleEventEffect
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import app.dranovik.ui.DranoVikAuthenticationStep
import app.dranovik.ui.DranoVikAuthenticationScreen as NfcDisabledContent
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel.ViewAction
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel.ViewState
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. Every user action leaves through the three callbacks.
 */
@Composable
public fun DranoVikAuthenticationContent(state: DranoVikAuthenticationViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onNavigateToNfcSettings: () -> Unit,
    onTryAgainClick: (String) -> Unit) {
    when (state) {
        is ViewState.Initial -> SolidScreenBackground(style = SolidBackgroundStyle.Solid)
        is ViewState.NfcDisabled -> NfcDisabledContent(
            onNavigateUp = onNavigateUp,
            onNavigateToNfcSettings = onNavigateToNfcSettings
        )
        is ViewState.Pending -> {
            // Only this step passes allowRepeat = true, and its button navigates up instead of
            // retrying.
            DranoVikAuthenticationStep(
                titleRes = R.string.boardingAuthentication_nfc_inProgress_title,
                buttonTextRes = R.string.boardingAuthentication_nfc_backButton,
                currentProgressStep = R.raw.nfc_pending,
                allowRepeat = true,
                onNavigateUp = onNavigateUp,
                onButtonClick = onNavigateUp
            )
        }
        is ViewState.Success -> {
            DranoVikAuthenticationStep(
                titleRes = R.string.boardingAuthentication_nfc_success_title,
                buttonTextRes = R.string.boardingAuthentication_nfc_backButton,
                currentProgressStep = R.raw.nfc_success,
                onNavigateUp = onNavigateUp,
                onButtonClick = onNavigateUp
            )
        }
        is ViewState.Error -> {
            // Try again hands the authPayload carried by the Error state back to the view model,
            // so the retry gets the same input the failed attempt had.
            DranoVikAuthenticationStep(
                titleRes = R.string.boardingAuthentication_nfc_error_title,
                buttonTextRes = R.string.boardingAuthentication_nfc_error_tryAgainButton,
                currentProgressStep = R.raw.nfc_error,
                onNavigateUp = onNavigateUp,
                onButtonClick = { onTryAgainClick(state.authPayload) }
            )
        }
    }
}

@Composable
public fun DranoVikAuthenticationScreen(viewModel: DranoVikAuthenticationViewModel = viewModel(), onNavigateUp: () -> Unit, onNavigateUpWithHapticFeedback: () -> Unit, onNavigateToNfcSettings: () -> Unit) {
    // May be null when the context does not resolve to an activity, and both NFC calls below need
    // a host activity.
    val activity = LocalContext.current.getActivity()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates are not collected while the screen is stopped.
    val state = viewModel.viewState.asStateFlow().collectAsStateWithLifecycle()

    viewModel.viewAction.asStateFlow()
        .observeValueInCompose { viewAction ->
            when (viewAction) {
                is ViewAction.NavigateUp -> onNavigateUp()
                is ViewAction.NavigateUpWithHapticFeedback -> onNavigateUpWithHapticFeedback()
                is ViewAction.StartAuthentication -> {
                    // Without an activity, NFC authentication cannot be started, so the view model
                    // is told through onActivityUnavailable instead.
                    if (activity != null) {
                        viewModel.nfcManager.startAuth(
                            hostActivity = activity,
                            token = viewAction.authPayload
                        )
                    } else {
                        viewModel.viewModelScope.launch { viewModel.onActivityUnavailable() }
                    }
                }
            }
        }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Restart the view model's running work each time the screen resumes
        viewModel.viewModelScope.coroutineContext.cancelChildren()
        // The cancelChildren call above stops every coroutine in viewModelScope, including a
        // pending onActivityUnavailable launch, so only the freshly launched start() runs after
        // each resume.
        viewModel.viewModelScope.launch { viewModel.start() }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // Pairs with startAuth: if the activity is null, startAuth was never called with it, so
        // there is nothing to stop.
        activity?.let { viewModel.nfcManager.stopAuth(hostActivity = it) }
    }

    DranoVikAuthenticationContent(
        state = state.value,
        onNavigateUp = onNavigateUp,
        onNavigateToNfcSettings = onNavigateToNfcSettings,
        onTryAgainClick = viewModel::onTryAgainClick
    )
}
