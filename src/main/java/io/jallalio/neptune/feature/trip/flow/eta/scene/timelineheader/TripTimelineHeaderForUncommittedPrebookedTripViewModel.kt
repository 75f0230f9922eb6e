/*
 * Emits a help-center event when the header's help text is clicked, carrying the string resource
 * id of the help center URL for the observer to open.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.util.event.Event
import io.jallalio.neptune.R

class TripTimelineHeaderForUncommittedPrebookedTripViewModel(
    private val analyticsHelper: Analytics
) : ViewModel() {

    val viewState = MutableLiveData<Event<PrebookedHeaderState>>()

    // Called by the header's binding when the help center text is clicked.
    fun onHelpCenterClicked() {
        // A fresh Event is created on every click, so repeated clicks each produce a new value;
        // LiveData requires this setter to run on the main thread.
        viewState.value = Event(PrebookedHeaderState.ShowHelpCenter())
    }

    sealed class PrebookedHeaderState {
        /**
         * The URL is held as a string resource id, not resolved text, so the observer resolves it
         * with its own context.
         */
        data class ShowHelpCenter(
            @StringRes
            val helpCenterUrlResId: Int = R.string.common_prebooking_helpCenterUrl_android
        ) : PrebookedHeaderState()
    }
}
