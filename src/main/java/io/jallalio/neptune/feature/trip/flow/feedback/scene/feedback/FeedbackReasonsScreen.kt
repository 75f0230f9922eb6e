/*
 * Renders the reasons step of trip feedback from a ReasonsState. The scaffold gets the back icon
 * and a bottom bar with primary and close buttons, and its content passes chips, the message and
 * the message-box flag to showFeedbackSection. The screen keeps no state of its own. Chip picks,
 * message edits and taps all leave through the callbacks, so a change only shows once the caller
 * supplies a new viewState.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feedback.FeedbackChipData
import app.feedback.TopAppBar as FeedbackScaffold
import app.feedback.bottomButtons
import app.feedback.showFeedbackSection
import io.jallalio.neptune.R
import app.navigation.NavigationButton

@Composable
internal fun FeedbackScreen(
    modifier: Modifier = Modifier,
    viewState: FeedbackViewModel.ViewState.ReasonsState,
    onSelectedChipChange: (String) -> Unit,
    onMessageValueChange: (String) -> Unit,
    onPrimaryButtonTapped: () -> Unit,
    onCloseButtonTapped: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // The primary button's title and state both come from viewState, so enabling or relabelling it
    // is decided by whoever builds the ReasonsState.
    FeedbackScaffold(
        modifier = modifier,
        iconResId = NavigationButton.Back.iconResId,
        iconDescriptionResId = NavigationButton.Back.iconDescriptionResId,
        bottomBar = {
            bottomButtons(
                primaryButtonTitleRes = viewState.buttonTextRes,
                primaryButtonState = viewState.primaryButtonState,
                onPrimaryButtonTapped = onPrimaryButtonTapped,
                onCloseButtonTapped = onCloseButtonTapped
            )
        },
        onNavigateUp = onNavigateUp,
        content = {
            val feedbackChipData: List<FeedbackChipData> =
                viewState.reasonsList.map {
                    // Each reason is rebuilt here because its name and optional description are
                    // resource IDs, and stringResource only works inside composable content. A
                    // null description stays null.
                    FeedbackChipData(
                        id = it.id,
                        title = stringResource(it.name),
                        contentDescription = it.contentDescription?.let { resId ->
                            stringResource(resId)
                        },
                        selected = it.selected
                    )
                }

            showFeedbackSection(
                headline = R.string.telvoZo_tripReasons_title,
                inputHint = R.string.telvoZo_tripReasons_description,
                showMessageField = viewState.showMessageBox,
                message = viewState.message,
                feedbackChipData = feedbackChipData,
                onSelectedChipChange = onSelectedChipChange,
                onMessageValueChange = onMessageValueChange
            )
        }
    )
}
