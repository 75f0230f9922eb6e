/*
 * Connects the illustration dialog demo view model to its screen. It observes the view model's
 * dialog event flow and forwards each action to the caller's onShowDialog or onShowSuccessPopup
 * callback, so showing the actual dialog is left to the caller. The content shows a title and a
 * clickable label. A click on the label calls back into the view model, which emits ShowDialog
 * into the observed flow.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.ClickableLabel
import app.settings.ui.Title
import app.animation.observeValueInCompose
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialogDemoViewModel.ViewAction
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun EmoIllustrationDialog(
    model: EmoIllustrationDialogDemoViewModel = hiltViewModel(),
    onShowDialog: () -> Unit,
    onShowSuccessPopup: (ViewAction.ShowSuccessPopup) -> Unit,
) {
    // The when covers only the two ViewAction subtypes, so any other implementation of the
    // interface reaches neither callback.
    model.dialogEvent.asStateFlow().observeValueInCompose { viewAction: ViewAction ->
        when (viewAction) {
            is ViewAction.ShowDialog -> onShowDialog()
            is ViewAction.ShowSuccessPopup -> onShowSuccessPopup(viewAction)
        }
    }
    // Passes the view model's click handler by reference, so the content itself holds no view
    // model and works with any callback.
    EmoIllustrationDialogContent(
        onShowDialog = model::onShowDialogButtonClick,
    )
}

@Composable
fun EmoIllustrationDialogContent(
    onShowDialog: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(title = stringResource(id = R.string.emoIllustrationDialogDemo_title))
        ClickableLabel(text = stringResource(id = R.string.emoIllustrationDialogDemo_showDialog), onClick = onShowDialog)
    }
}
