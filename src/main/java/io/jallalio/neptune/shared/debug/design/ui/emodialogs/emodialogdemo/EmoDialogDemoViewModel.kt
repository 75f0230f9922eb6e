/*
 * Keeps the chosen positive button style for the dialog demo and turns a show-dialog click into a
 * ShowDialog action carrying that style. State and events are separate flows: state keeps the
 * selection, while event holds the latest action wrapped in Event and starts as null.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo

import androidx.lifecycle.ViewModel
import app.util.event.Event
import app.syreno.EmoDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EmoDialogDemoViewModel : ViewModel() {
    interface ViewAction {
        data class ShowDialog(
            val positiveButtonStyle: EmoDialogFragment.PositiveButtonStyle
        ) : ViewAction

        data class ShowSuccessPopup(
            val title: String = "EmoDialog",
            val description: String
        ) : ViewAction
    }

    data class ViewState(
        val positiveButtonStyle: EmoDialogFragment.PositiveButtonStyle = EmoDialogFragment.PositiveButtonStyle.Dark,
    )

    val state = MutableStateFlow(ViewState())

    val event = MutableStateFlow<Event<ViewAction>?>(null)

    fun onPositiveButtonStyleChange(value: EmoDialogFragment.PositiveButtonStyle) {
        state.update { it.copy(positiveButtonStyle = value) }
    }

    fun onShowDialogButtonClick() {
        // The style is read at click time, so the action carries the latest value set by
        // onPositiveButtonStyleChange.
        event.value = Event(ViewAction.ShowDialog(state.value.positiveButtonStyle))
    }
}
