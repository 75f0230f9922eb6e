package io.jallalio.neptune.core.google.play.services.helper.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.googleplay.GooglePlayServicesAvailabilityHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oe.d_2
import app.playservices.PlayServicesAvailability

internal open class GooglePlayServicesAvailabilityViewModel(
    private val googleApiAvailability: d_2,
    val googlePlayServicesAvailabilityRepository: PlayServicesAvailability,
) : ViewModel() {

    sealed class ViewState {
        data object Initial : ViewState()
        data object Available : ViewState()
        data object Unavailable : ViewState()
    }

    sealed class ViewAction {
        data class ShowError(val errorMessage: String) : ViewAction()
        data class ResolveError(val statusCode: Int) : ViewAction()
    }

    /**
     * Stays Initial until the repository emits its first status.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Initial)
    /**
     * Null means no action yet. Being a StateFlow, the last action is replayed to each new
     * collector, and an equal action set twice in a row is not emitted again.
     */
    private val _viewAction = MutableStateFlow<ViewAction?>(null)

    val viewState get() = _viewState.asStateFlow()
    val viewAction get() = _viewAction.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it ends when this view model is cleared.
        googlePlayServicesAvailabilityRepository.status
            .onEach(GooglePlayServicesAvailabilityHandler(this))
            .launchIn(viewModelScope)
    }
}
