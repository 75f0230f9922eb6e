/*
 * Loading and error results for the categories map straight to fixed view states, and only a
 * successful load yields screen content. The categories screen marks each loaded category as
 * selected from the input. The reasons screen maps each reason in viewModel.shuffledReasons to a
 * label resource and a selection flag. The FeedbackFlags.tripReasonEnabled value from
 * configProvider decides whether the categories screen has a next page and can always continue.
 * Button states are recomputed on every call, with loading taking precedence.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import app.feedback.FeedbackFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.Reason
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.ButtonState
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.FeedbackCategoriesState
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.FeedbackScreen
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.InputState
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.ViewState

// Builds the view state from the loaded categories, the current screen, the user input and the loading flag.
internal class ViewStateFunction(
    private val viewModel: FeedbackViewModel,
) {

    /**
     * The parameter named it is the categories load result; step only matters when that result is
     * Success.
     */
    suspend operator fun invoke(
        it: FeedbackCategoriesState,
        step: FeedbackScreen,
        inputState: InputState,
        isLoading: Boolean,
    ): ViewState = when (it) {
        FeedbackCategoriesState.Loading -> ViewState.LoadingState
        FeedbackCategoriesState.Error -> ViewState.ErrorState
        is FeedbackCategoriesState.Success -> {
            when (step) {
                FeedbackScreen.Categories -> {
                    // Categories keep the order they were loaded in, each one selected if its id
                    // is in selectedCategories; the comment box appears once at least one category
                    // is selected.
                    val categoriesState = ViewState.CategoriesState(
                        isPositiveFeedback = viewModel.tripArgs.isPositive,
                        categoriesList = it.categories.map { category ->
                            FeedbackViewModel.CategoryItem(
                                category.id,
                                inputState.selectedCategories.contains(category.id),
                                category.name,
                            )
                        },
                        message = inputState.categoriesMessage,
                        showMessageBox = inputState.selectedCategories.isNotEmpty(),
                        hasNextPage = viewModel.configProvider.readValue(FeedbackFlags.tripReasonEnabled),
                        buttonState = when {
                            // Loading is checked first, so a submission in progress shows a
                            // loading button even when the input is valid.
                            isLoading -> ButtonState.Loading
                            // With the trip-reason flag on, the button is enabled with nothing
                            // selected, since it leads to the reasons page; with the flag off and
                            // no selection, as on a fresh screen, it falls through to Disabled.
                            viewModel.configProvider.readValue(FeedbackFlags.tripReasonEnabled) -> ButtonState.Enabled
                            inputState.selectedCategories.isNotEmpty() -> ButtonState.Enabled
                            else -> ButtonState.Disabled
                        },
                    )
                    categoriesState
                }
                FeedbackScreen.Reasons -> {
                    // Reasons keep the order held in viewModel.shuffledReasons and are not
                    // reordered here, so rebuilds show the same order while that value is
                    // unchanged.
                    val shuffledReasons = viewModel.shuffledReasons.value
                    // Each reason's name is its id, so selectedReasons holds names, and the
                    // message box shows only while the literal "Other" is among them.
                    ViewState.ReasonsState(
                        reasonsList = shuffledReasons.map { reason ->
                            FeedbackViewModel.ReasonItem(
                                reasonId = reason.name,
                                reasonName = when (reason) {
                                    Reason.Other -> R.string.telvoZo_tripReasons_reason_other
                                    Reason.Leisure -> R.string.telvoZo_tripReasons_reason_leisure
                                    Reason.Commuting -> R.string.telvoZo_tripReasons_reason_commuting
                                    Reason.Errands -> R.string.telvoZo_tripReasons_reason_errands
                                    Reason.FamilyTime -> R.string.telvoZo_tripReasons_reason_familyTime
                                    Reason.BusinessTrip -> R.string.telvoZo_tripReasons_reason_businessTrip
                                    Reason.Tourism -> R.string.telvoZo_tripReasons_reason_tourism
                                    Reason.GoingToStationAirport -> R.string.telvoZo_tripReasons_reason_goingToStationAirport
                                },
                                contentDescription = when (reason) {
                                    Reason.Other,
                                    Reason.Leisure,
                                    Reason.Commuting,
                                    Reason.Errands,
                                    Reason.FamilyTime,
                                    Reason.BusinessTrip,
                                    Reason.GoingToStationAirport,
                                    -> null
                                    // Tourism is the only reason with its own content description;
                                    // every other reason gets null.
                                    Reason.Tourism -> R.string.telvoZo_tripReasons_reason_tourism_contentDescription
                                },
                                selected = inputState.selectedReasons.contains(reason.name),
                            )
                        },
                        message = inputState.reasonsMessage,
                        showMessageBox = inputState.selectedReasons.contains("Other"),
                        primaryButtonState = when {
                            isLoading -> ButtonState.Loading
                            // Any selected reason enables the button, or failing that any category
                            // chosen on the previous screen; with no reasons but one category, for
                            // example, it is still Enabled.
                            inputState.selectedReasons.isNotEmpty() -> ButtonState.Enabled
                            inputState.selectedCategories.isNotEmpty() -> ButtonState.Enabled
                            else -> ButtonState.Disabled
                        },
                    )
                }
            }
        }
    }
}
