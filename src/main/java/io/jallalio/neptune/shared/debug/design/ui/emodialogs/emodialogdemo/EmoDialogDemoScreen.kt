/*
 * Connects the dialog demo view model to a Compose screen. The view model's state drives a chip
 * selector for the positive button style. Its actions are passed on to callbacks supplied by the
 * host. Taps on the chip and on the show-dialog label go back into view model methods, which
 * either update state or set an action that the screen routes onward.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.ClickableLabel
import app.settings.ui.SelectableEnumChip
import app.settings.ui.Title
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import app.syreno.EmoDialogFragment
import kotlinx.coroutines.flow.asStateFlow
import app.animation.observeValueInCompose
import app.chips.ValueHolder

@Composable
fun EmoDialogDemoScreen(
    viewModel: EmoDialogDemoViewModel = hiltViewModel(),
    onShowDialog: (EmoDialogDemoViewModel.ViewAction.ShowDialog) -> Unit,
    onShowSuccessPopup: (EmoDialogDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit,
) {
    val viewState by viewModel.state.asStateFlow().collectAsStateWhenStarted()

    // Each ViewAction goes to the host callback that matches its type; the when has no else, so
    // any other ViewAction implementation does nothing here.
    viewModel.event.asStateFlow().observeValueInCompose { viewAction ->
        when (viewAction) {
            is EmoDialogDemoViewModel.ViewAction.ShowDialog -> onShowDialog(viewAction)
            is EmoDialogDemoViewModel.ViewAction.ShowSuccessPopup -> onShowSuccessPopup(viewAction)
        }
    }

    // The content takes plain state and lambdas rather than the view model, so it can be shown
    // with a hand-built ViewState.
    EmoDialogDemoContent(
        viewState = viewState,
        onPositiveButtonStyleChange = viewModel::onPositiveButtonStyleChange,
        onShowDialogClick = viewModel::onShowDialogButtonClick,
    )
}

@Composable
fun EmoDialogDemoContent(
    viewState: EmoDialogDemoViewModel.ViewState,
    onPositiveButtonStyleChange: (EmoDialogFragment.PositiveButtonStyle) -> Unit,
    onShowDialogClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(title = stringResource(R.string.emoDialogDemo_title))
        // A chip tap only reports the unwrapped value; the selected chip changes once the view
        // model updates state and viewState recomposes.
        SelectableEnumChip(
            label = stringResource(R.string.emoDialogDemo_positiveButtonStyle),
            currentValue = ValueHolder.LocalValue(viewState.positiveButtonStyle),
            chipLabelProvider = ButtonStyleLabel,
            onCurrentValueChange = { onPositiveButtonStyleChange(it.value) }
        )
        ClickableLabel(
            text = stringResource(R.string.emoDialogDemo_showDialog),
            onClick = onShowDialogClick
        )
    }
}
