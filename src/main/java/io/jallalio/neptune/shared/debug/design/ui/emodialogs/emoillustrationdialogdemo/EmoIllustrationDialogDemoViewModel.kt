/*
 * Holds a one-shot request for the illustration dialog demo: a button click stores ShowDialog,
 * wrapped in an Event, in a state flow that the screen observes.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class EmoIllustrationDialogDemoViewModel @Inject constructor() : ViewModel() {

    /**
     * Holds null until the first click, and each click replaces it with a new Event.
     */
    val dialogEvent = MutableStateFlow<Event<ViewAction>?>(null)

    fun onShowDialogButtonClick() {
        dialogEvent.value = Event(ViewAction.ShowDialog)
    }

    interface ViewAction {
        data object ShowDialog : ViewAction
        data class ShowSuccessPopup(
            val title: String = "EmoIllustrationDialog",
            val description: String,
        ) : ViewAction
    }
}
