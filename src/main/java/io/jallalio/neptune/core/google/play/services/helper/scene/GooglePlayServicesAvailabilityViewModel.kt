/*
 * A view model that exposes availability state and one-shot actions as read-only StateFlows. Its
 * init block subscribes to the repository's status for the life of viewModelScope. It passes each
 * status to a GooglePlayServicesAvailabilityHandler built with this model, which can write the
 * internal mutable flows. The state starts as Initial and the action as null until the first
 * status arrives.
 */
package io.jallalio.neptune.core.google.play.services.helper.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.googleplay.GooglePlayServicesAvailabilityHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util.event.Event
import com.google.android.gms.common.GoogleApiAvailability
import app.playservices.PlayServicesAvailability

internal open class GooglePlayServicesAvailabilityViewModel(
    private val googleApiAvailability: GoogleApiAvailability,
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

    internal val _viewState = MutableStateFlow<ViewState>(ViewState.Initial)
    /**
     * Holds only the latest action, wrapped in an Event; null means no action has been emitted
     * yet.
     */
    internal val _viewAction = MutableStateFlow<Event<ViewAction>?>(null)

    /**
     * Each read returns a read-only view of the same underlying flow.
     */
    val viewState get() = _viewState.asStateFlow()
    val viewAction get() = _viewAction.asStateFlow()

    init {
        googlePlayServicesAvailabilityRepository.status
            .onEach(GooglePlayServicesAvailabilityHandler(this)::invoke)
            .launchIn(viewModelScope)
    }
}
