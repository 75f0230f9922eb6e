package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.RemoteDataSource
import app.trip.boarding.BoardingState
import app.util.event.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Derives the screen state from the boarding module stream, which is collected for the whole life
 * of the view model.
 */
@HiltViewModel
public class SimpleBoardingAuthenticationViewModel @Inject public constructor(private val simpleBoardingAuthenticationRepository: RemoteDataSource,
    getBoardingModule: GetBoardingModuleUseCase) : ViewModel() {
    /**
     * Stays NotAvailable until the first boarding module result arrives.
     */
    public val state: MutableStateFlow<ViewState> = MutableStateFlow(value = ViewState.NotAvailable)

    /**
     * Null until the first action. Each action is wrapped in a new Event.
     */
    public val viewActions: MutableStateFlow<Event<ViewAction>?> = MutableStateFlow(value = null)

    init {
        getBoardingModule()
            .onEach(::onBoardingModule)
            .launchIn(viewModelScope)
    }

    private fun onBoardingModule(result: GetBoardingModuleUseCase.Result) {
        // Hidden is matched by equality and Rendezvous by type. Either way this screen does not
        // apply, so it closes.
        if (result == GetBoardingModuleUseCase.Result.Hidden || result is GetBoardingModuleUseCase.Result.Rendezvous) {
            state.value = ViewState.NotAvailable
            viewActions.value = Event(ViewAction.NavigateUp)
        } else if (result is GetBoardingModuleUseCase.Result.Authentication) {
            when (val boardingState =
                result.boardingAuthenticationStatus) {
                is BoardingState.Requested -> state.value = ViewState.Idle(
                    tripId = boardingState.tripId,
                    vehicleLabel = boardingState.vehicleLabel
                )
                is BoardingState.Confirmed -> {
                    // On confirmation, InProgress is recorded before leaving. A Requested result
                    // keeps the screen open as Idle.
                    state.value = ViewState.InProgress(
                        tripId = boardingState.tripId,
                        vehicleLabel = boardingState.vehicleLabel
                    )
                    viewActions.value = Event(ViewAction.NavigateUp)
                }
            }
        }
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

        /**
         * Defaults to the generic authentication error title.
         */
        public data class ShowError(
            @StringRes
            public val titleStringResId: Int = R.string.simpleBoardingAuthentication_authenticate_error_title,
        ) : ViewAction()
    }
}
