package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.measurement.g5_2
import app.feedback.FeedbackChipData
import feedbackui.FeedbackScaffold
import feedbackui.bottomButtons
import feedbackui.showFeedbackSection
import app.navigation.NavigationButton
import app.locale.LocaleUtils
/**
 * Holds no state of its own: every edit, chip tap and button tap goes back through the callbacks,
 * and the screen shows whatever viewState holds.
 */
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
    FeedbackScaffold(
        modifier = modifier,
        navigationIconRes = NavigationButton.Close.iconResId,
        navigationIconDescriptionRes = NavigationButton.Close.iconDescriptionResId,
        bottomButtons = {
            bottomButtons(
                primaryButtonTextRes = viewState.buttonTextRes,
                primaryButtonState = viewState.primaryButtonState,
                onPrimaryButtonTapped = onPrimaryButtonTapped,
                onCloseButtonTapped = onCloseButtonTapped,
            )
        },
        onNavigateUp = onNavigateUp,
        content = {
            showFeedbackSection(
                titleRes = viewState.titleRes,
                descriptionRes = viewState.descriptionRes,
                showMessageBox = viewState.showMessageBox,
                message = viewState.message,
                categoriesList = viewState.categoriesList.map {
                    // Each category becomes one chip with no icon. The title is built from the
                    // category name and the current context's locale on every recomposition.
                    // Selection mirrors viewState, so a tap shows only once the caller updates it.
                    FeedbackChipData(
                        id = it.categoryId,
                        title = g5_2.a(it.categoryName, LocaleUtils.getLocale(LocalContext.current)),
                        icon = null,
                        selected = it.selected,
                    )
                },
                onSelectedChipChange = onSelectedChipChange,
                onMessageValueChange = onMessageValueChange,
            )
        },
    )
}
