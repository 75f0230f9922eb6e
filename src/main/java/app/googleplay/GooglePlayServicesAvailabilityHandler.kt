package app.googleplay

import app.util.event.Event
import com.google.android.gms.common.ConnectionResult
import io.jallalio.neptune.core.google.play.services.helper.model.GooglePlayServicesAvailability
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel.ViewAction
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel.ViewState

/**
 * Maps the Play services availability result onto the view model's view state and a one-off view
 * action.
 */
internal class GooglePlayServicesAvailabilityHandler(
    private val receiver: GooglePlayServicesAvailabilityViewModel,
) {
    /**
     * Initial sets nothing, so the view state keeps whatever it held before.
     */
    suspend operator fun invoke(state: GooglePlayServicesAvailability) {
        when (state) {
            is GooglePlayServicesAvailability.Initial -> {
                /* ignore initial state */
            }
            is GooglePlayServicesAvailability.Available -> {
                receiver.viewState.value = ViewState.Available
            }
            is GooglePlayServicesAvailability.NotAvailable -> {
                // The view state is set to Unavailable before the action is posted, for resolvable
                // and other codes alike.
                receiver.viewState.value = ViewState.Unavailable
                val errorCode = state.statusCode

                // These are the codes Play services can resolve with a user dialog (install,
                // update, enable).
                val isErrorResolvable = errorCode == ConnectionResult.SERVICE_MISSING ||
                    errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                    errorCode == ConnectionResult.SERVICE_DISABLED ||
                    errorCode == ConnectionResult.SERVICE_INVALID

                if (isErrorResolvable) {
                    receiver.viewAction.value = Event(ViewAction.ResolveError(errorCode))
                } else {
                    // Other codes only get the readable name of the status code.
                    val errorMessage = ConnectionResult.getErrorString(errorCode)
                    receiver.viewAction.value = Event(ViewAction.ShowError(errorMessage))
                }
            }
        }
    }
}
