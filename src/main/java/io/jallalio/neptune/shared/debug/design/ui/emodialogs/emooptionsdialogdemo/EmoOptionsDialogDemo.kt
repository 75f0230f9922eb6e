/*
 * Renders a debug screen for trying out the emo options dialog. Two sliders choose how many short
 * and long text options to generate, and a label asks for the dialog. EmoOptionsDialogDemoScreen
 * reads the view model's state into DialogContent, which holds no state of its own and reports
 * every slider change or click back through lambdas. Actions that the view model posts are passed
 * to the caller's onShowDialog or onShowSuccessPopup, so showing the actual dialog or popup is
 * left to whoever hosts this screen.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.observeValueInCompose
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel.ViewAction
import kotlinx.coroutines.flow.asStateFlow
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.ClickableLabel
import app.settings.ui.SliderSetting
import app.settings.ui.Title

/**
 * Slider values and ranges come only from viewState, so a slider moves only after the change goes
 * through the view model and comes back as a new state.
 */
@Composable
fun DialogContent(
    viewState: EmoOptionsDialogDemoViewModel.ViewState,
    onLongTextCountChange: (Int) -> Unit,
    onShortTextCountChange: (Int) -> Unit,
    onShowDialogClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(
            title = stringResource(R.string.emoOptionsDialogDemo_title)
        )
        SliderSetting(
            label = stringResource(R.string.emoOptionsDialogDemo_longTextCount),
            value = viewState.longTextCount,
            valueRange = viewState.longTextCountRange,
            onValueChange = onLongTextCountChange
        )
        SliderSetting(
            label = stringResource(R.string.emoOptionsDialogDemo_shortTextCount),
            value = viewState.shortTextCount,
            valueRange = viewState.shortTextCountRange,
            onValueChange = onShortTextCountChange
        )
        ClickableLabel(
            text = stringResource(R.string.emoOptionsDialogDemo_showDialog),
            onClick = onShowDialogClick
        )
    }
}

@Composable
fun EmoOptionsDialogDemoScreen(
    viewModel: EmoOptionsDialogDemoViewModel = hiltViewModel(),
    onShowDialog: (ViewAction.ShowDialog) -> Unit,
    onShowSuccessPopup: (ViewAction.ShowSuccessPopup) -> Unit
) {
    // Both flows are exposed read-only here before they are observed, so this screen can read the
    // view model's flows but not write to them.
    val state by viewModel.viewState.asStateFlow().collectAsStateWhenStarted()
    // Each pending action is sent by its type to the matching host callback, and the when covers
    // both ViewAction subtypes.
    viewModel.pendingAction.asStateFlow().observeValueInCompose { viewAction ->
        when (viewAction) {
            is ViewAction.ShowDialog -> onShowDialog(viewAction)
            is ViewAction.ShowSuccessPopup -> onShowSuccessPopup(viewAction)
        }
    }

    // The callbacks are the view model's own methods, so every slider move and click updates the
    // view model directly.
    DialogContent(
        viewState = state,
        onLongTextCountChange = viewModel::onLongTextCountChange,
        onShortTextCountChange = viewModel::onShortTextCountChange,
        onShowDialogClick = viewModel::onShowDialogButtonClick
    )
}
