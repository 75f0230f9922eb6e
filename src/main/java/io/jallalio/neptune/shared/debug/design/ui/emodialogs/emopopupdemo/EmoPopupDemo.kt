/*
 * A debug demo screen where a button click goes to the view model, which puts an action into its
 * state flow. The screen observes that flow and forwards the matching action to the navigation
 * callbacks its host supplies.
 */
package io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.ClickableLabel
import app.settings.ui.Title
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.asStateFlow
import app.animation.observeValueInCompose

@Composable
fun EmoPopupDemoScreen(
    model: EmoPopupDemoViewModel = hiltViewModel(),
    onShowPopup: () -> Unit,
    onShowSuccessPopup: (EmoPopupDemoViewModel.ViewAction.ShowSuccessPopup) -> Unit
) {
    // Only the two known action kinds are handled and anything else is ignored. ShowSuccessPopup
    // is passed on whole so that the host can read its title and description.
    model.actionState.asStateFlow().observeValueInCompose { viewAction ->
        if (viewAction is EmoPopupDemoViewModel.ViewAction.ShowPopup) {
            onShowPopup()
        } else if (viewAction is EmoPopupDemoViewModel.ViewAction.ShowSuccessPopup) {
            onShowSuccessPopup(viewAction)
        }
    }

    EmoPopupDemoContent(
        onShowPopup = model::onShowPopupButtonClick
    )
}

/**
 * Stateless content: it only renders a title and one clickable label wired to the given callback.
 */
@Composable
fun EmoPopupDemoContent(onShowPopup: () -> Unit) {
    Column(horizontalAlignment = Alignment.Start) {
        Title(title = stringResource(id = R.string.emoPopupDemo_title))
        ClickableLabel(text = stringResource(id = R.string.emoPopupDemo_showPopup), onClick = onShowPopup)
    }
}
