/*
 * Renders the trip feedback flow as one animated screen that moves between a loading background,
 * an error screen, and the categories and reasons screens. The FeedbackScreen that takes a view
 * model collects its state with lifecycle awareness and turns its one-off events into the caller's
 * dialog and navigation callbacks. It then passes the state and the view model's handlers to
 * FeedbackSceneContent. That function maps the state to a private FeedbackStep and animates
 * between steps. It keeps the latest categories and reasons data so that a screen still has
 * content while it animates out.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.Arrangement
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.ViewEvent as ViewAction
import sollatia.EmptyStateContent
import events.CollectEvents
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import app.navigation.NavigationButton
import app.feedback.TopAppBar

/**
 * Stateless renderer: all user input leaves through the callbacks, and the state parameter only
 * selects and feeds the step shown.
 */
@Composable
internal fun FeedbackSceneContent(
    state: FeedbackViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onPrimaryButtonPressed: () -> Unit,
    onRetryPressed: () -> Unit,
    onCloseButtonPressed: () -> Unit,
    onCategorySelected: (String) -> Unit,
    onCategoriesMessageChanged: (String) -> Unit,
    onReasonSelected: (String) -> Unit,
    onReasonsMessageChanged: (String) -> Unit,
) {
    // In order to better handle animations, the current
    // screen and its data are stored separately
    var categoriesState by remember { mutableStateOf<FeedbackViewModel.ViewState.CategoriesState>(FeedbackViewModel.ViewState.CategoriesState()) }
    var reasonsState by remember { mutableStateOf<FeedbackViewModel.ViewState.ReasonsState>(FeedbackViewModel.ViewState.ReasonsState()) }
    // Starts at Categories, but the reassignment below overwrites it on every recomposition from
    // the incoming state.
    var scene by remember { mutableStateOf(FeedbackStep.Categories) }

    // A state is cached only when its data arrives. During a Reasons to Categories transition, the
    // outgoing Reasons content still reads its last cached data even though state is now a
    // CategoriesState.
    if (state is FeedbackViewModel.ViewState.CategoriesState) {
        categoriesState = state
    } else if (state is FeedbackViewModel.ViewState.ReasonsState) {
        reasonsState = state
    }

    // This when is an expression with no else branch, so every ViewState variant must map to a
    // step here or the code will not compile.
    scene = when (state) {
        FeedbackViewModel.ViewState.Loading -> FeedbackStep.Loading
        FeedbackViewModel.ViewState.Error -> FeedbackStep.Error
        is FeedbackViewModel.ViewState.CategoriesState -> FeedbackStep.Categories
        is FeedbackViewModel.ViewState.ReasonsState -> FeedbackStep.Reasons
    }

    // One duration drives all four tweens, so the fades and slides start and finish together with
    // linear easing.
    val duration = integerResource(io.jallalio.neptune.R.integer.transition_duration)

    AnimatedContent(
        targetState = scene,
        transitionSpec = {
            var enterTransition = fadeIn(animationSpec = tween(duration, easing = LinearEasing))
            var exitTransition = fadeOut(animationSpec = tween(duration, easing = LinearEasing))

            // The reasons screen additionally slides in and out
            when (scene) {
                // Entering any of these steps uses the plain fade only.
                FeedbackStep.Loading, FeedbackStep.Error, FeedbackStep.Categories -> Unit
                FeedbackStep.Reasons -> {
                    // For example, going from Categories to Reasons fades Reasons in while it
                    // slides from the start edge; the Categories exit stays a plain fade.
                    enterTransition += slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Start,
                        animationSpec = tween(duration, easing = LinearEasing),
                    )
                }
            }

            when (initialState) {
                FeedbackStep.Loading, FeedbackStep.Error, FeedbackStep.Categories -> Unit
                FeedbackStep.Reasons -> {
                    // Going from Reasons back to Categories fades Reasons out while it slides
                    // toward the end edge; the Categories entry is a plain fade.
                    exitTransition += slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.End,
                        animationSpec = tween(duration, easing = LinearEasing),
                    )
                }
            }

            enterTransition togetherWith exitTransition
        },
    ) { currentScene ->
        when (currentScene) {
            // Loading shows only a solid background, with no controls.
            FeedbackStep.Loading -> SolidScreenBackground(style = SolidBackgroundStyle.Solid)
            // Back on the error screen uses onNavigateUp, the same callback as the other screens'
            // up action.
            FeedbackStep.Error -> FeedbackErrorScreen(onRetryClick = onRetryPressed, onBackClick = onNavigateUp)
            FeedbackStep.Categories -> FeedbackScreen(
                viewState = categoriesState,
                onSelectedChipChange = onCategorySelected,
                onMessageValueChange = onCategoriesMessageChanged,
                onPrimaryButtonTapped = onPrimaryButtonPressed,
                onCloseButtonTapped = onCloseButtonPressed,
                onNavigateUp = onNavigateUp,
            )

            // Same screen as Categories, but fed the cached reasons data and the reason-specific
            // selection and message callbacks. The primary, close and up actions are shared.
            FeedbackStep.Reasons -> FeedbackScreen(
                viewState = reasonsState,
                onSelectedChipChange = onReasonSelected,
                onMessageValueChange = onReasonsMessageChanged,
                onPrimaryButtonTapped = onPrimaryButtonPressed,
                onCloseButtonTapped = onCloseButtonPressed,
                onNavigateUp = onNavigateUp,
            )
        }
    }
}

/**
 * Animation keys for AnimatedContent, decoupled from ViewState so that a data change inside a step
 * does not start a transition.
 */
private enum class FeedbackStep {
    Loading,
    Error,
    Categories,
    Reasons,
}

@Composable
internal fun FeedbackErrorScreen(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val navigationButton = NavigationButton.Back
    TopAppBar(
        modifier = modifier,
        iconResId = navigationButton.iconResId,
        iconDescriptionResId = navigationButton.iconDescriptionResId,
        verticalArrangement = Arrangement.Center,
        onNavigateUp = onBackClick,
    ) {
        // Builds the empty-state content with the retry callback and invokes it as the app bar's
        // body.
        with(EmptyStateContent(onRetryClick = onRetryClick)) { invoke() }
    }
}

@Composable
internal fun FeedbackScreen(
    model: FeedbackViewModel = viewModel(),
    onNavigateBack: () -> Unit,
    onNavigateUp: () -> Unit,
    onShowUpdateFeedbackSuccessAndNavigateBack: (titleRes: Int, descriptionRes: Int) -> Unit,
    onShowUpdateFeedbackError: (titleRes: Int, descriptionRes: Int) -> Unit,
) {
    // Collection pauses while the lifecycle is below its active state, so the scene shows the
    // latest state once it resumes.
    val state by model.viewState.collectAsStateWithLifecycle()

    // Null pending events are skipped. Otherwise each action is handled inside consume and
    // forwarded to the matching caller callback.
    CollectEvents(model.pendingEvent) { it?.consume { action ->
        when (action) {
            is ViewAction.ShowSuccessDialog -> {
                onShowUpdateFeedbackSuccessAndNavigateBack(
                    action.titleRes,
                    action.descriptionRes,
                )
            }

            is ViewAction.ShowUpdateFeedbackError -> {
                onShowUpdateFeedbackError(
                    action.titleRes,
                    action.descriptionRes,
                )
            }

            // NavigateBack and NavigateUp stay separate actions and map to separate caller
            // callbacks.
            ViewAction.NavigateBack -> {
                onNavigateBack()
            }

            ViewAction.NavigateUp -> {
                onNavigateUp()
            }
        }
    } }

    // UI input goes only to view model methods, which answer through new state or pending events.
    FeedbackSceneContent(
        state = state,
        onNavigateUp = model::onNavigateUp,
        onPrimaryButtonPressed = model::onPrimaryButtonPressed,
        onRetryPressed = model::onRetryPressed,
        onCloseButtonPressed = model::onCloseButtonPressed,
        onCategorySelected = model::onCategorySelected,
        onCategoriesMessageChanged = model::onCategoriesMessageChanged,
        onReasonSelected = model::onReasonSelected,
        onReasonsMessageChanged = model::onReasonsMessageChanged,
    )
}
