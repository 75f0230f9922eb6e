/*
 * Renders the feedback form from a categories view state: a scaffold with a close icon, a bottom
 * bar with primary and close buttons, and a body with a headline, an optional message field and
 * selectable chips. Every user action is passed straight to the caller's callbacks, so the caller
 * owns all state. The screen only reads viewState and turns each category into a chip whose title
 * is localized for the current context's locale.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.feedback.FeedbackChipData
import app.feedback.TopAppBar as FeedbackScaffold
import app.feedback.bottomButtons
import app.feedback.showFeedbackSection
import app.navigation.NavigationButton
import app.locale.LocaleUtils
@Composable
internal fun FeedbackScreen(
    modifier: Modifier = Modifier,
    viewState: FeedbackViewModel.ViewState.CategoriesState,
    onSelectedChipChange: (String) -> Unit,
    onMessageValueChange: (String) -> Unit,
    onPrimaryButtonTapped: () -> Unit,
    onCloseButtonTapped: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // The scaffold's icon and its description both come from NavigationButton.Close. The primary
    // button's title and state are taken from viewState as they are, not computed here.
    FeedbackScaffold(
        modifier = modifier,
        iconResId = NavigationButton.Close.iconResId,
        iconDescriptionResId = NavigationButton.Close.iconDescriptionResId,
        bottomBar = {
            bottomButtons(
                primaryButtonTitleRes = viewState.buttonTextRes,
                primaryButtonState = viewState.primaryButtonState,
                onPrimaryButtonTapped = onPrimaryButtonTapped,
                onCloseButtonTapped = onCloseButtonTapped,
            )
        },
        onNavigateUp = onNavigateUp,
        content = {
            showFeedbackSection(
                headline = viewState.titleRes,
                inputHint = viewState.descriptionRes,
                showMessageField = viewState.showMessageBox,
                message = viewState.message,
                feedbackChipData = viewState.categoriesList.map {
                    // Each category becomes one chip that keeps its id and selected flag. Its name
                    // is localized during composition with the locale read from LocalContext, and
                    // the chip gets no content description.
                    FeedbackChipData(
                        id = it.id,
                        title = LocaleUtils.localized(it.name, LocaleUtils.getLocale(LocalContext.current)),
                        contentDescription = null,
                        selected = it.selected,
                    )
                },
                onSelectedChipChange = onSelectedChipChange,
                onMessageValueChange = onMessageValueChange,
            )
        },
    )
}
