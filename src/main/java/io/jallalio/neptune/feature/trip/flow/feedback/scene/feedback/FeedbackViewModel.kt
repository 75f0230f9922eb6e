/*
 * Drives a two-step feedback screen for one trip: categories first, then a reasons page only when
 * the feedback is not positive. Four source flows (the category fetch result, the current step,
 * the user's input kept in SavedStateHandle, and the message-box flag) are combined in init into
 * one ViewState. The UI reads that ViewState and never sets it directly. Handlers change only
 * those sources, and input changes go through updateInputState so that they survive process
 * recreation. One-shot effects such as dialogs and navigation are published through pendingEvent.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.config.SettingsReader
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event
import io.jallalio.neptune.R as Neptune
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.Reason as FeedbackReason
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import sollatia.FeedbackFragmentArgs
import trip.feedback.client.TelvoZoRepository
import app.action2.Action2
import app.telvozo.RandomProvider
import usecase.StoreFeedbackCompletedOnClientUseCase
import app.telvozo.SubmitFeedbackUseCase
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.RequestFeedbackCategoriesResult

/**
 * tripArgs is built eagerly while the object is constructed, so a missing or null "tripId" makes
 * creating the ViewModel itself throw.
 */
@HiltViewModel
internal class FeedbackViewModel @Inject constructor(
    val configProvider: SettingsReader,
    val telvoZoRepository: TelvoZoRepository,
    val getFeedbackReasons: RandomProvider,
    val storeFeedbackCompletedOnClient: StoreFeedbackCompletedOnClientUseCase,
    val updateFeedback: SubmitFeedbackUseCase,
    val savedStateHandle: SavedStateHandle,
    val analyticsHelper: Analytics,
) : ViewModel() {

    // Navigation arguments read from the saved state; "isPositive" defaults to false.
    val tripArgs: FeedbackFragmentArgs = run {
        if (!savedStateHandle.contains("tripId")) {
            throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
        }
        // Reached only when the key exists, so a key present with a null value is rejected here
        // rather than treated as absent.
        val tripId = savedStateHandle.get<String>("tripId")
            ?: throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        // An absent key gives false, but a key present with null throws, matching the non-null
        // boolean argument type.
        val isPositive = if (savedStateHandle.contains("isPositive")) {
            savedStateHandle.get<Boolean>("isPositive")
                ?: throw IllegalArgumentException("Argument \"isPositive\" of type boolean does not support null values")
        } else {
            false
        }
        FeedbackFragmentArgs(tripId, isPositive)
    }

    /**
     * Written only by the combine in init; it stays Loading until that first emission.
     */
    val viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Holds the most recent event; nothing shown here sets it back to null, so it is replaced only
     * by the next onEvent call.
     */
    val pendingEvent = MutableStateFlow<Event<ViewEvent>?>(null)
    /**
     * Set once by the fetch in init to Success or Error.
     */
    val categoriesResult = MutableStateFlow<CategoriesResult>(CategoriesResult.Loading)
    val selectedStep = MutableStateFlow(FeedbackStep.Categories)
    val showMessageBox = MutableStateFlow(false)

    // Reasons in random order, with Reason.Other always kept last.
    val shuffledReasons: List<FeedbackReason> by lazy { (FeedbackReason.entries - FeedbackReason.Other).shuffled(getFeedbackReasons.random) + FeedbackReason.Other }

    val inputState: StateFlow<InputState> = savedStateHandle.getStateFlow("inputState", InputState())

    var loadJob: Job? = null
    /**
     * Kept so that a second primary press cancels a submission still running before starting a new
     * one.
     */
    var submitJob: Job? = null

    init {
        // Every source is a StateFlow with a current value, so this emits at once and then
        // rebuilds the whole state on any change. Example: Success with categories "a" and "b",
        // step Categories, and selectedCategories {"b"} give a CategoriesState where only "b" is
        // selected and the primary button is Enabled.
        combine(categoriesResult, selectedStep, inputState, showMessageBox) { result, step, input, isMessageBoxShown ->
            when (result) {
                CategoriesResult.Loading -> ViewState.Loading

                CategoriesResult.Error -> ViewState.Error

                is CategoriesResult.Success -> when (step) {
                    // hasNextPage is the inverse of isPositive, so positive feedback is sent from
                    // this page and negative feedback continues to reasons. The button stays
                    // Disabled while the set of selected categories is empty.
                    FeedbackStep.Categories -> ViewState.CategoriesState(
                        isPositiveFeedback = tripArgs.isPositive,
                        categoriesList = result.categories.map { category ->
                            Category(
                                id = category.id,
                                name = category.name,
                                selected = category.id in input.selectedCategories,
                            )
                        },
                        message = input.categoriesMessage,
                        showMessageBox = isMessageBoxShown,
                        hasNextPage = !tripArgs.isPositive,
                        primaryButtonState = UIState.Disabled.takeIf { input.selectedCategories.isEmpty() } ?: UIState.Enabled,
                    )

                    // shuffledReasons is lazy, so the random order is fixed on first use and
                    // toggling a reason does not reshuffle the list. A zero contentDescription is
                    // passed on as null.
                    FeedbackStep.Reasons -> ViewState.ReasonsState(
                        reasonsList = shuffledReasons.map { reason ->
                            Reason(
                                id = reason.name,
                                name = reason.text,
                                contentDescription = reason.contentDescription.takeIf { it != 0 },
                                selected = reason.name in input.selectedReasons,
                            )
                        },
                        message = input.reasonsMessage,
                        showMessageBox = isMessageBoxShown,
                        primaryButtonState = UIState.Disabled.takeIf { input.selectedReasons.isEmpty() } ?: UIState.Enabled,
                    )
                }
            }
        }
            .onEach { viewState.value = it }
            .launchIn(viewModelScope)

        // Each step shown is tracked as its screen view.
        selectedStep
            .onEach(ScreenEventTracker(this)::invoke)
            .launchIn(viewModelScope)

        // Any result that is not RequestFeedbackCategoriesResult.Success, or a Success whose
        // categories are null, becomes Error.
        viewModelScope.launch {
            categoriesResult.value = (telvoZoRepository.fetchFeedbackCategories() as? RequestFeedbackCategoriesResult.Success)?.categories
                ?.let { categories -> CategoriesResult.Success(categories) }
                ?: CategoriesResult.Error
        }
    }

    /**
     * Every event, whatever its kind, first cancels loadJob, records the FeedbackCompleted action
     * and stores the trip id as completed on the client, and only then is published.
     */
    fun onEvent(event: ViewEvent) {
        loadJob?.cancel()
        analyticsHelper.trackEvent(Action2.FeedbackCompleted)
        storeFeedbackCompletedOnClient.completedOnClientFeedbackSource.store(tripArgs.tripId)
        pendingEvent.value = Event(event)
    }

    // The scene's handlers (over the lowered handlers beside this class).
    fun onCategorySelected(categoryId: String) = updateInputState(CategoryToggler(categoryId))

    fun onCategoriesMessageChanged(text: String) = updateInputState(FeedbackTextUpdater(text))

    /**
     * reasonKey is compared against the enum name, the same value used as Reason.id in the
     * combine.
     */
    fun onReasonSelected(reasonKey: String) = updateInputState(ReasonToggler(reasonKey))

    fun onReasonsMessageChanged(text: String) = updateInputState(OtherReasonUpdater(text))

    fun onCloseButtonPressed() = CancelClickHandler(this)()

    /** Up from the reasons goes back to the categories, as the back button does; else the feedback is left. */
    fun onNavigateUp() {
        // compareAndSet changes the step only when it is Reasons. From Categories it returns
        // false, and the confirm handler runs instead.
        if (!selectedStep.compareAndSet(FeedbackStep.Reasons, FeedbackStep.Categories)) ConfirmClickHandler(this)()
    }

    /**
     * Each press starts a new coroutine, and no job is kept for it.
     */
    fun onRetryPressed() {
        viewModelScope.launch { loadCategories(this@FeedbackViewModel) }
    }

    /** The categories of a feedback with a next page continue to the reasons; otherwise the feedback is sent. */
    fun onPrimaryButtonPressed() {
        // The choice follows the state currently shown. Loading, Error and ReasonsState fail the
        // cast, yield null, and fall through to submitting.
        if ((viewState.value as? ViewState.CategoriesState)?.hasNextPage == true) {
            selectedStep.value = FeedbackStep.Reasons
            return
        }
        submitJob?.cancel()
        submitJob = viewModelScope.launch { FeedbackSubmitter(this@FeedbackViewModel)() }
    }

    /**
     * Reads the saved value directly and falls back to an empty InputState. Writing the reducer's
     * result under the same key makes inputState emit and the combine rebuild the view.
     */
    fun updateInputState(reducer: (InputState) -> InputState) {
        savedStateHandle["inputState"] = reducer(savedStateHandle.get<InputState>("inputState") ?: InputState())
    }

    enum class FeedbackStep {
        Categories,
        Reasons,
    }

    enum class UIState {
        Enabled,
        Loading,
        Disabled,
    }

    /**
     * Outcome of the category fetch that feeds the combine.
     */
    sealed interface CategoriesResult {

        data object Loading : CategoriesResult

        data object Error : CategoriesResult

        data class Success(
            val categories: List<FeedbackCategory>,
        ) : CategoriesResult
    }

    /**
     * Parcelable so it can be stored in SavedStateHandle. Categories are keyed by category id and
     * reasons by enum name.
     */
    @Parcelize
    data class InputState(
        val selectedCategories: Set<String> = emptySet(),
        val categoriesMessage: String = "",
        val selectedReasons: Set<String> = emptySet(),
        val reasonsMessage: String = "",
    ) : Parcelable
    /**
     * One-shot effects for the UI, delivered wrapped in Event through pendingEvent.
     */
    sealed interface ViewEvent {

        data object ShowUpdateFeedbackError : ViewEvent {

            @get:StringRes
            val titleRes = Neptune.string.customerFeedback_error_updateFeedback_title

            @get:StringRes
            val descriptionRes = Neptune.string.customerFeedback_error_updateFeedback_description
        }

        /**
         * Each subtype fixes its own title and description resources, so the dialog's tone follows
         * the subtype chosen.
         */
        sealed class ShowSuccessDialog(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
        ) : ViewEvent {

            data object Negative : ShowSuccessDialog(
                Neptune.string.customerFeedbackDialog_negativeSuccessDialog_title,
                Neptune.string.customerFeedbackDialog_negativeSuccessDialog_description,
            )

            data object Positive : ShowSuccessDialog(
                Neptune.string.customerFeedbackDialog_positiveSuccessDialog_title,
                Neptune.string.customerFeedbackDialog_positiveSuccessDialog_description,
            )
        }

        data object NavigateUp : ViewEvent

        data object NavigateBack : ViewEvent
    }

    sealed interface ViewState {

        data object Loading : ViewState

        data object Error : ViewState

        /**
         * The defaults describe an empty page whose button is Disabled.
         */
        data class CategoriesState(
            val isPositiveFeedback: Boolean = false,
            val categoriesList: List<Category> = emptyList(),
            val message: String = "",
            val showMessageBox: Boolean = false,
            val hasNextPage: Boolean = false,
            val primaryButtonState: UIState = UIState.Disabled,
        ) : ViewState {

            /**
             * takeIf yields null when the feedback is not positive, so the elvis operator picks
             * the negative resource.
             */
            @StringRes
            val titleRes = Neptune.string.telvoZo_positiveDetails_feedbackTitle.takeIf { isPositiveFeedback } ?: Neptune.string.telvoZo_negativeDetails_feedbackTitle

            @StringRes
            val descriptionRes = Neptune.string.telvoZo_positiveDetails_feedbackDescription.takeIf { isPositiveFeedback } ?: Neptune.string.telvoZo_negativeDetails_feedbackDescription

            /**
             * "Continue" when a reasons page follows, otherwise "send feedback".
             */
            @StringRes
            val buttonTextRes = Neptune.string.telvoZo_details_continueButton.takeIf { hasNextPage } ?: Neptune.string.telvoZo_details_sendFeedbackButton
        }

        data class ReasonsState(
            val reasonsList: List<Reason> = emptyList(),
            val message: String = "",
            val showMessageBox: Boolean = false,
            val primaryButtonState: UIState = UIState.Disabled,
        ) : ViewState {

            /**
             * The reasons page is always the last one, so its button always sends.
             */
            val buttonTextRes = Neptune.string.telvoZo_tripReasons_sendFeedbackButton
        }
    }

    data class Category(
        val id: String,
        val name: Map<String, String>,
        val selected: Boolean,
    )

    /**
     * id is the reason's enum name. name and contentDescription are string resources, and
     * contentDescription is null when the reason has none.
     */
    data class Reason(
        val id: String,
        @get:StringRes
        val name: Int,
        @get:StringRes
        val contentDescription: Int?,
        val selected: Boolean,
    )
}
