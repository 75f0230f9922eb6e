/*
 * Builds the demo screen that sets up and opens an input dialog. SyreNoDialogDemoRoute gets the
 * view model, collects its view state and routes its one-shot view actions to the caller's
 * callbacks. It then hands the state and the model's handlers to SyreNoDialogDemoContent. The
 * content keeps no state of its own: it draws chips, a checkbox and a clickable label from
 * ViewState and reports every change through callbacks.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel.InputTextType
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel.DialogType
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel.ViewAction
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel.ViewState
import app.animation.observeValueInCompose
import app.chips.ValueHolder
import app.settings.ui.CheckboxSetting
import app.settings.ui.ClickableLabel
import app.settings.ui.SelectableEnumChip
import app.settings.ui.Title

/**
 * The caller decides how the input dialog and the success popup are shown. The model defaults to a
 * Hilt-provided instance but can be passed in explicitly.
 */
@Composable
fun SyreNoDialogDemoRoute(
    model: SyreNoDialogDemoViewModel = hiltViewModel(),
    onShowDialog: (ViewAction.ShowInputDialog) -> Unit,
    onShowSuccessPopup: (ViewAction.ShowSuccessPopup) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading state through the delegate recomposes on each new value.
    val state by model.viewState.collectAsStateWithLifecycle()

    // Each action from the model is routed by its type to the matching callback; this screen never
    // shows a dialog or popup itself.
    model.viewAction.observeValueInCompose { viewAction ->
        when (viewAction) {
            is ViewAction.ShowInputDialog -> onShowDialog(viewAction)
            is ViewAction.ShowSuccessPopup -> onShowSuccessPopup(viewAction)
        }
    }

    // Method references wire the content's callbacks straight to the model, so the content never
    // holds a reference to the model.
    SyreNoDialogDemoContent(
        state = state,
        onDefaultInputTextTypeChange = model::onDefaultInputTextTypeChange,
        onDialogTypeChange = model::onDialogTypeChange,
        onIsInputTextRequiredChange = model::onIsInputTextRequiredChange,
        onShowDialogButtonClick = model::onShowDialogButtonClick
    )
}

/**
 * Renders only from state and sends every user input out through the four callbacks, so it works
 * with any fixed ViewState.
 */
@Composable
fun SyreNoDialogDemoContent(
    state: ViewState,
    onDefaultInputTextTypeChange: (InputTextType) -> Unit,
    onDialogTypeChange: (DialogType) -> Unit,
    onIsInputTextRequiredChange: (Boolean) -> Unit,
    onShowDialogButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(title = stringResource(id = R.string.syreNoDialogDemo_title))

        // The current value goes in wrapped in ValueHolder.LocalValue, and the change handler
        // unwraps it.value before passing it on.
        SelectableEnumChip(
            label = stringResource(id = R.string.syreNoDialogDemo_defaultInputText),
            currentValue = ValueHolder.LocalValue(state.defaultInputTextType),
            onCurrentValueChange = { onDefaultInputTextTypeChange(it.value) },
            chipLabelProvider = { action -> action.label }
        )

        // Same wrap-and-unwrap pattern as the chip above, with captions from the DialogType.label
        // extension.
        SelectableEnumChip(
            label = stringResource(id = R.string.syreNoDialogDemo_dialogType),
            currentValue = ValueHolder.LocalValue(state.dialogType),
            onCurrentValueChange = { onDialogTypeChange(it.value) },
            chipLabelProvider = { action -> action.label }
        )

        // The checked state always comes from state, and the toggled Boolean is passed straight to
        // the callback.
        CheckboxSetting(
            label = stringResource(id = R.string.syreNoDialogDemo_inputTextRequired),
            checked = state.isInputTextRequired,
            onCheckedChange = onIsInputTextRequiredChange
        )

        // A click only notifies the callback; any dialog comes back through a ShowInputDialog
        // action handled in the route.
        ClickableLabel(
            text = stringResource(id = R.string.emoDialogDemo_showDialog),
            onClick = onShowDialogButtonClick
        )
    }
}
