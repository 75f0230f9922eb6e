/*
 * Backs the input dialog demo. Three setters update an immutable ViewState through a state flow,
 * and the show button turns the current state into a one-shot ShowInputDialog action for the
 * screen. The dialog type chooses between the Resource and Text variants. Both variants carry the
 * chosen prefilled text type and required flag.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SyreNoDialogDemoViewModel @Inject constructor() : ViewModel() {

    val viewState = MutableStateFlow(ViewState())

    val viewAction = MutableStateFlow<Event<ViewAction>?>(null)

    fun onDefaultInputTextTypeChange(value: InputTextType) {
        // update applies the copy against the latest value, so a concurrent change to another
        // field is not lost.
        viewState.update { it.copy(defaultInputTextType = value) }
    }

    fun onDialogTypeChange(value: DialogType) {
        viewState.update { it.copy(dialogType = value) }
    }

    fun onIsInputTextRequiredChange(value: Boolean) {
        viewState.update { it.copy(isInputTextRequired = value) }
    }

    /**
     * Asks for the dialog of the chosen type, with the chosen prefilled text and required flag.
     */
    fun onShowDialogButtonClick() {
        // Reads one snapshot, so the action reflects the state at the moment of the click; with
        // the defaults it emits Resource(Empty, false).
        val state = viewState.value
        viewAction.value = Event(
            when (state.dialogType) {
                DialogType.Resource -> ViewAction.ShowInputDialog.Resource(state.defaultInputTextType, state.isInputTextRequired)
                DialogType.Text -> ViewAction.ShowInputDialog.Text(
                    defaultInputTextType = state.defaultInputTextType,
                    isInputTextRequired = state.isInputTextRequired,
                )
            },
        )
    }

    data class ViewState(
        val defaultInputTextType: InputTextType = InputTextType.Empty,
        val dialogType: DialogType = DialogType.Resource,
        val isInputTextRequired: Boolean = false,
    )

    enum class DialogType {
        Resource, Text
    }

    /**
     * value is the prefilled text; Empty carries null, while WithDefaultText carries a fixed
     * literal.
     */
    enum class InputTextType(val value: String?) {
        Empty(value = null),
        WithDefaultText(value = "Default text"),
    }

    interface ViewAction {
        interface ShowInputDialog : ViewAction {
            data class Resource(
                val defaultInputTextType: InputTextType = InputTextType.Empty,
                val isInputTextRequired: Boolean = false,
            ) : ShowInputDialog
            /**
             * Unlike Resource, this variant holds literal title and button texts and has no
             * defaults for the text type and required flag, so every caller must pass both.
             */
            data class Text(
                val title: String = "Are you a sky full of stars? With text",
                val positiveButtonText: String = "Yes, a star",
                val negativeButtonText: String = "No, a moon",
                val defaultInputTextType: InputTextType,
                val isInputTextRequired: Boolean,
            ) : ShowInputDialog
        }

        data class ShowSuccessPopup(
            val title: String = "SyreNoDialog",
            val description: String,
        ) : ViewAction
    }
}
