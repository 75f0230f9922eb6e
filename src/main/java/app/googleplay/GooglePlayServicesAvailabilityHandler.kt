/*
 * Translates a Play services PermissionState into writes to the view model's _viewState and
 * _viewAction. Available sets the Available view state, and Initial changes nothing. NotAvailable
 * sets the Unavailable view state, then posts an action. For the four status codes checked below,
 * that action is ResolveError carrying the code. For any other code, it is ShowError carrying
 * ConnectionResult's error string.
 */
package app.googleplay

import app.util.event.Event
import com.google.android.gms.common.ConnectionResult
import app.permission.state.PermissionState
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel.ViewAction
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel.ViewState

internal class GooglePlayServicesAvailabilityHandler(
    private val receiver: GooglePlayServicesAvailabilityViewModel,
) {
    /**
     * Callers invoke the handler as handler(state); the body makes no suspending calls.
     */
    suspend operator fun invoke(state: PermissionState) {
        when (state) {
            is PermissionState.Initial -> {
                /* ignore initial state */
            }
            is PermissionState.Available -> {
                receiver._viewState.value = ViewState.Available
            }
            is PermissionState.NotAvailable -> {
                // The view state is written before the action, so every NotAvailable state
                // produces both updates.
                receiver._viewState.value = ViewState.Unavailable
                val errorCode = state.statusCode

                // Only SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED and
                // SERVICE_INVALID take the ResolveError path.
                val isErrorResolvable = errorCode == ConnectionResult.SERVICE_MISSING ||
                    errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                    errorCode == ConnectionResult.SERVICE_DISABLED ||
                    errorCode == ConnectionResult.SERVICE_INVALID

                if (isErrorResolvable) {
                    receiver._viewAction.value = Event(ViewAction.ResolveError(errorCode))
                } else {
                    // For a code such as ConnectionResult.NETWORK_ERROR, the message is
                    // getErrorString's text for that code rather than the number.
                    val errorMessage = ConnectionResult.getErrorString(errorCode)
                    receiver._viewAction.value = Event(ViewAction.ShowError(errorMessage))
                }
            }
        }
    }
}
