/*
 * Shows a three-step flow for negative feedback, driven by one view model, and fades or slides
 * between the steps. The state flow is collected. Each state subtype is stored in its own
 * remembered slot. The subtype also chooses the current step, which AnimatedContent uses to pick
 * the step composable and its transition. The model's one-shot events from submitResult are
 * forwarded to the navigation callbacks. User actions go back to model methods or to wrappers
 * built around the model.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.integerResource
import androidx.lifecycle.viewmodel.compose.viewModel
import events.CollectEvents
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewEvent as Event
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions as FeedbackOptionsViewState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.LoadState
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.OtherReasons as OtherReasonsViewState
import app.lifecycle.compose.collectAsStateWhenStarted
import quavelor.QuaveLorStep
import quavelor.QuaveLorStep.Categories
import quavelor.QuaveLorStep.FeedbackOptions
import quavelor.QuaveLorStep.OtherReasons

@Composable
internal fun NegativeQuaveLorScreen(
    model: NegativeQuaveLorViewModel = viewModel(),
    onNavigateUp: () -> Unit,
    onNavigateBack: () -> Unit,
    onShowCylaLioSuccessAndNavigateBack: () -> Unit,
    onShowCylaLioError: () -> Unit,
) {
    // Collection runs only while the lifecycle is started. Each emission recomposes this function
    // and refreshes the cached slots below.
    val viewState = model.viewState.collectAsStateWhenStarted()
    // Null emissions are skipped by the safe call. Each non-null event maps to exactly one of the
    // four callbacks.
    CollectEvents(model.submitResult) { it?.consume { event: Event ->
        when (event) {
            is Event.NavigateUp -> onNavigateUp()
            is Event.NavigateBack -> onNavigateBack()
            is Event.ShowCylaLioSuccessAndNavigateBack -> onShowCylaLioSuccessAndNavigateBack()
            is Event.ShowCylaLioError -> onShowCylaLioError()
        }
    } }
    // Each slot keeps the last state of its step, so a step that is animating out still draws with
    // its own data after the view state has moved on.
    var loadState by remember { mutableStateOf<LoadState>(LoadState.Loading) }
    var feedbackOptionsState by remember { mutableStateOf(FeedbackOptionsViewState()) }
    var otherReasonsState by remember { mutableStateOf(OtherReasonsViewState()) }

    // The remembered value only seeds the first composition, because it is reassigned from the
    // view state on every pass.
    var currentStep by remember { mutableStateOf(QuaveLorStep.Categories) }

    // Only the slot that matches the current subtype is overwritten. The other two keep their
    // earlier values.
    when (val state = viewState.value) {
        is LoadState -> loadState = state
        is FeedbackOptionsViewState -> feedbackOptionsState = state
        is OtherReasonsViewState -> otherReasonsState = state
    }
    // This expression form must cover every case, so the three subtypes are all the view state can
    // be. Loading, or any other LoadState, shows the categories step.
    currentStep = when (viewState.value) {
        is LoadState -> Categories
        is FeedbackOptionsViewState -> FeedbackOptions
        is OtherReasonsViewState -> OtherReasons
    }
    // One duration is shared by every tween, so the fade and the slide of a step change start and
    // end together.
    val duration = integerResource(id = io.jallalio.neptune.R.integer.transition_duration)

    AnimatedContent(
        targetState = currentStep,
        transitionSpec = {
            val easing = LinearEasing
            val fadeInTransition = fadeIn(tween(duration, easing = easing))
            val fadeOutTransition = fadeOut(tween(duration, easing = easing))
            val slideInTransition = slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(duration, easing = easing)
            )
            val slideOutTransition = slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(duration, easing = easing)
            )
            // Only the categories step is entered and left with a plain fade
            val enterTransition = when (currentStep) {
                // Going back from feedback options to categories fades categories in while
                // feedback options slides out toward the end and fades.
                Categories -> fadeInTransition
                // Going from categories to feedback options slides the new step in from the start
                // and fades it in, while categories only fades out.
                FeedbackOptions -> slideInTransition + fadeInTransition
                OtherReasons -> slideInTransition + fadeInTransition
            }
            val exitTransition = when (initialState) {
                // Keyed on the outgoing step, so leaving categories never slides.
                Categories -> fadeOutTransition
                FeedbackOptions -> slideOutTransition + fadeOutTransition
                OtherReasons -> slideOutTransition + fadeOutTransition
            }
            enterTransition togetherWith exitTransition
        },
    ) { targetCount ->
        when (targetCount) {
            // Categories gets the cached load state, with retry and category selection handled by
            // model methods.
            Categories ->
                NegativeQuaveLorScreen(
                    viewState = loadState,
                    onNavigateUp = model::onNavigateUp,
                    onRetryClick = model::onRetryClick,
                    onCategoryClick = model::onCategoryClick,
                    onOtherReasonsClick = OnOtherReasonsClick(model),
                    onCancelClick = OnCancelClick(model)
                )
            // This overload adds option selection. Its input-change wrapper is the same kind as
            // the one used by the other-reasons step.
            FeedbackOptions ->
                NegativeQuaveLorScreen(
                    viewState = feedbackOptionsState,
                    onNavigateUp = model::onNavigateUp,
                    onOptionClick = model::onOptionClick,
                    onOtherReasonsOptionClick = OtherReasonsClickReference(model),
                    onOtherReasonsInputValueChange = OnOtherReasonsInputValueChange(model),
                    onSubmitClick = model::onSubmitCylaLio,
                    onCancelClick = OnCancelClick(model)
                )
            // The other-reasons step only edits free text, then submits or cancels.
            OtherReasons ->
                NegativeQuaveLorScreen(
                    viewState = otherReasonsState,
                    onNavigateUp = model::onNavigateUp,
                    onInputValueChange = OnOtherReasonsInputValueChange(model),
                    onSubmitClick = model::onSubmitCylaLio,
                    onCancelClick = OnCancelClick(model)
                )
        }
    }
}
