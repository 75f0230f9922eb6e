/*
 * Runs the negative stop-vote screen as a state machine over one viewState flow: a category list
 * that is loading, loaded or failed, then a detail step with a category's feedback options or free
 * text that can be submitted. The list appears only after observeQuaveLor emits, and that emission
 * also supplies the params a submission needs, while fetchCategories fills the categories every
 * Loaded state copies. A submission stores the request as pending and sends it through the
 * repository, and on Success it caches the trip id. The success event fires only on the next
 * observeQuaveLor emission while a request is still pending, and errors and navigation go out as
 * values on submitResult.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.CacheStore
import app.util.event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.cylalio.CylaLioRepository
import app.cylalio.model.CategoriesResult
import app.cylalio.model.CylaLioRequest as StopVoteRequest
import app.cylalio.model.CylaLioResult as VoteResult
import app.cylalio.model.Feedback
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import quavelor.QuaveLorUseCase
import stopvotingcache.QuaveLorKeys
import stopvotingparams.QuaveLorParams as StopVotingParams

/**
 * Drives the negative stop-vote screen. A submission counts as successful only when
 * observeQuaveLor emits again afterwards, not when execute returns Succeeded.
 */
class NegativeQuaveLorViewModel(
    private val quaveLorRepository: CylaLioRepository,
    private val stringCacheRepository: CacheStore,
    getQuaveLorInfo: QuaveLorUseCase,
) : ViewModel() {

    sealed interface ViewState {

        /**
         * The list step; Loaded holds the categories as they were when it was built, so it is
         * rebuilt whenever categories change.
         */
        sealed interface LoadState : ViewState {
            data object Loading : LoadState
            data class Loaded(val categories: List<Category>) : LoadState
            data object Error : LoadState
        }

        /**
         * The detail step for one category; categoryKey, title and description are copied from the
         * clicked Category, and isSubmissionInProgress stays true from startCylaLio until a
         * failure clears it or the step is left.
         */
        data class FeedbackOptions(
            val categoryKey: String = "",
            val title: Map<String, String> = emptyMap(),
            val description: Map<String, String> = emptyMap(),
            val feedbackOptionStates: List<FeedbackOptionState> = emptyList(),
            val otherReasonsState: OtherReasonsState = OtherReasonsState(),
            val isSubmissionInProgress: Boolean = false,
        ) : ViewState {
            /**
             * The input changes only while isChecked is true, but unchecking keeps the text, and
             * onSubmitCylaLio sends the input whatever isChecked is.
             */
            data class OtherReasonsState(
                val input: String = "",
                val isChecked: Boolean = false,
            )

            data class FeedbackOptionState(
                val option: FeedbackOption,
                val isChecked: Boolean,
            )
        }

        /**
         * A free-text-only step; its submission sends an empty category key and no option keys.
         */
        data class OtherReasons(
            val input: String = "",
            val isSubmissionInProgress: Boolean = false,
        ) : ViewState
    }

    sealed interface ViewEvent {
        data object ShowCylaLioError : ViewEvent
        data object NavigateUp : ViewEvent
        data object NavigateBack : ViewEvent
        data object ShowCylaLioSuccessAndNavigateBack : ViewEvent
    }

    /**
     * Starts in Loading and stays there until observeQuaveLor first emits, even if the categories
     * arrive earlier.
     */
    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.LoadState.Loading)
    val submitResult: MutableStateFlow<Event<ViewEvent>?> = MutableStateFlow(null)

    /**
     * Empty until a fetch succeeds, so a Loaded built before that shows no categories; a failed
     * fetch keeps the previous list.
     */
    private var categories: List<Category> = emptyList()

    /**
     * Held so that a new submission or leaving the detail step can cancel the running one.
     */
    private var submitJob: Job? = null
    /**
     * Set only from Available.None emissions and never cleared, so later emissions of other kinds
     * keep the last params; while it is null, onSubmitCylaLio does nothing.
     */
    private var quaveLorParams: StopVotingParams? = null
    /**
     * Non-null from startCylaLio until a failure, a dismissal or the next observeQuaveLor
     * emission, which takes it as accepted.
     */
    private var pendingCylaLio: StopVoteRequest? = null

    init {
        viewState.value = ViewState.LoadState.Loading

        // Loads the categories; a list already shown is replaced by them.
        viewModelScope.launch {
            // Success here leaves Loading as it is, because the observer below shows the list;
            // failure sets Error whatever the current state is.
            when (val result = quaveLorRepository.fetchCategories()) {
                is CategoriesResult.Success -> {
                    categories = result.categories
                    if (viewState.value is ViewState.LoadState.Loaded) {
                        viewState.value = ViewState.LoadState.Loaded(categories)
                    }
                }
                CategoriesResult.Failure -> viewState.value = ViewState.LoadState.Error
            }
        }

        // Each emission either confirms a pending vote or moves Loading or Loaded to Loaded with
        // the current categories; Error and the detail steps are left as they are.
        getQuaveLorInfo
            .observeQuaveLor()
            .onEach {
                // Only a stop voting without a vote yet carries its params.
                if (it is QuaveLorUseCase.QuaveLorState.Available.None) {
                    quaveLorParams = it.quaveLorParams
                }

                // A vote submitted before this update has been accepted.
                if (pendingCylaLio != null) {
                    pendingCylaLio = null
                    // The return skips the state update, so the detail step stays on screen, still
                    // marked in progress, while the event leads away.
                    submitResult.value = Event(ViewEvent.ShowCylaLioSuccessAndNavigateBack)
                    return@onEach
                }

                viewState.update { current ->
                    if (current is ViewState.LoadState.Loading || current is ViewState.LoadState.Loaded) {
                        ViewState.LoadState.Loaded(categories)
                    } else {
                        current
                    }
                }
            }.launchIn(viewModelScope)
    }

    /** The error card's retry: loads the categories again and shows them. */
    fun onRetryClick() {
        // Loading is shown first; unlike init, the result is applied directly without waiting for
        // observeQuaveLor.
        viewState.value = ViewState.LoadState.Loading
        viewModelScope.launch {
            viewState.value = when (val result = quaveLorRepository.fetchCategories()) {
                is CategoriesResult.Success -> {
                    categories = result.categories
                    ViewState.LoadState.Loaded(categories)
                }
                CategoriesResult.Failure -> ViewState.LoadState.Error
            }
        }
    }

    /** A category of the list opens its feedback options, none checked. */
    fun onCategoryClick(category: Category) = setViewState(
        ViewState.FeedbackOptions(
            categoryKey = category.key,
            title = category.title,
            description = category.description,
            feedbackOptionStates = category.options.map { ViewState.FeedbackOptions.FeedbackOptionState(it, isChecked = false) },
        ),
    )

    /**
     * The option action runs only in the FeedbackOptions state; anywhere else the click is logged
     * and ignored.
     */
    fun onOptionClick(option: FeedbackOption) = updateLoadedState("onOptionClick", ToggleOptionLambda(option))

    /** The screens' up arrow: a detail step goes back to the list, the list is left. */
    fun onNavigateUp() = dismissOtherReasons(SetDefaultStateLambda(this))

    /**
     * Flips only isChecked and keeps the typed input, so checking the row again brings the earlier
     * text back.
     */
    fun onOtherReasonsOptionClick() = updateLoadedState("onOtherReasonsOptionClick") {
        it.copy(
            otherReasonsState = it.otherReasonsState.copy(
                isChecked = !it.otherReasonsState.isChecked,
            ),
        )
    }

    fun onOtherReasonsInputChange(input: String) {
        viewState.update { currentViewState ->
            when (currentViewState) {
                is ViewState.FeedbackOptions -> {
                    // Typing counts only while the other-reasons row is checked; otherwise the
                    // state is kept and a warning is logged.
                    if (currentViewState.otherReasonsState.isChecked) {
                        val updatedOtherReasonsInputState =
                            ViewState.FeedbackOptions.OtherReasonsState(
                                input = input,
                                isChecked = currentViewState.otherReasonsState.isChecked,
                            )
                        currentViewState.copy(otherReasonsState = updatedOtherReasonsInputState)
                    } else {
                        Logger.warn("Can't update otherReasons input in ViewState, currentViewState=$currentViewState")
                        currentViewState
                    }
                }

                is ViewState.OtherReasons -> {
                    currentViewState.copy(input = input)
                }

                else -> {
                    Logger.warn("Can't update otherReasons input in ViewState, currentViewState=$currentViewState")
                    currentViewState
                }
            }
        }
    }

    fun onSubmitCylaLio() {
        // Before an Available.None emission has arrived, the submit is dropped with a warning.
        val params = quaveLorParams ?: run {
            Logger.warn("Can't submit stop vote without quaveLorParams")
            return
        }

        when (val currentViewState = viewState.value) {
            is ViewState.LoadState -> {
                Logger.warn("Can't submit stop vote in ViewState, currentViewState=$currentViewState")
            }

            is ViewState.FeedbackOptions -> {
                // Option keys keep the order of feedbackOptionStates and only the checked ones;
                // for example, options A, B and C with B and C checked give [B, C].
                val cylaLio = StopVoteRequest(
                    tripId = params.tripId,
                    stopId = params.pickupStopId,
                    timestamp = params.serviceAreaId,
                    feedback = Feedback.NegativeFeedback(
                        categoryKey = currentViewState.categoryKey,
                        optionKey = currentViewState.feedbackOptionStates
                            .filter { it.isChecked }
                            .map { it.option.key },
                        comment = currentViewState.otherReasonsState.input,
                    ),
                )

                startCylaLio(cylaLio)
            }

            is ViewState.OtherReasons -> {
                val cylaLio = StopVoteRequest(
                    tripId = params.tripId,
                    stopId = params.pickupStopId,
                    timestamp = params.serviceAreaId,
                    feedback = Feedback.NegativeFeedback(
                        categoryKey = "",
                        optionKey = emptyList(),
                        comment = currentViewState.input,
                    ),
                )

                startCylaLio(cylaLio)
            }
        }
    }

    fun startCylaLio(request: StopVoteRequest) {
        // Set before the request is launched, so any observeQuaveLor emission from here on, even
        // one before submitVote returns, is taken as the vote's acceptance.
        pendingCylaLio = request

        viewState.update {
            when (it) {
                is ViewState.LoadState -> {
                    // The state is kept here, but the request below is still sent.
                    Logger.warn("Can't handle stop vote start in ViewState, currentViewState=$it")
                    it
                }

                is ViewState.FeedbackOptions -> it.copy(isSubmissionInProgress = true)
                is ViewState.OtherReasons -> it.copy(isSubmissionInProgress = true)
            }
        }

        submitJob?.cancel()
        submitJob = viewModelScope.launch {
            when (val result = quaveLorRepository.submitVote(request)) {
                VoteResult.Failed -> {
                    Logger.warn("Failed to submit stop vote, cylaLio=$request")
                    // Cleared so that a later emission is not taken as acceptance; the user stays
                    // on the same step and can submit again.
                    pendingCylaLio = null
                    viewState.update {
                        when (it) {
                            is ViewState.LoadState -> {
                                Logger.warn("Can't handle stop vote failure in ViewState, currentViewState=$it")
                                it
                            }

                            is ViewState.FeedbackOptions -> it.copy(isSubmissionInProgress = false)
                            is ViewState.OtherReasons -> it.copy(isSubmissionInProgress = false)
                        }
                    }

                    submitResult.value = Event(ViewEvent.ShowCylaLioError)
                }

                VoteResult.Success -> {
                    Logger.debug("Stop vote submission succeeded. Waiting for stop-voting info update..., cylaLio=$request")

                    // Remembers the trip of the submitted vote.
                    stringCacheRepository.putValues(QuaveLorKeys.negativeTripIds, request.tripId)
                }
            }
        }
    }

    /**
     * Leaving a detail step cancels any running submission and clears the pending request, so
     * neither produces an event, and then goes back to the list with the stored categories. In a
     * LoadState the given action runs instead and the state stays unchanged. The action runs
     * inside update, whose lambda can run again if another writer changes the state at the same
     * moment.
     */
    fun dismissOtherReasons(action: () -> Unit) = viewState.update {
        when (it) {
            is ViewState.LoadState -> {
                action.invoke()
                it
            }

            is ViewState.FeedbackOptions -> {
                submitJob?.cancel()
                pendingCylaLio = null
                ViewState.LoadState.Loaded(categories)
            }

            is ViewState.OtherReasons -> {
                submitJob?.cancel()
                pendingCylaLio = null
                ViewState.LoadState.Loaded(categories)
            }
        }
    }

    fun navigateBack() {
        // Only emits the event; viewState and any pending submission are left untouched.
        submitResult.value = Event(ViewEvent.NavigateBack)
    }

    /**
     * Only the loaded list may switch to another state; for example, a category click during
     * Loading or Error is logged and dropped.
     */
    fun setViewState(viewState: ViewState) {
        val currentViewState = this.viewState.value
        if (currentViewState is ViewState.LoadState.Loaded) {
            this.viewState.value = viewState
        } else {
            Logger.warn("Can't update viewState to $viewState in ViewState, currentViewState=$currentViewState")
        }
    }

    /**
     * Applies the action only to FeedbackOptions; fnName is used only to name the caller in the
     * warning.
     */
    fun updateLoadedState(
        fnName: String,
        action: (ViewState.FeedbackOptions) -> ViewState.FeedbackOptions,
    ) = viewState.update {
        if (it is ViewState.FeedbackOptions) {
            action.invoke(it)
        } else {
            Logger.warn("Can't handle $fnName in ViewState, currentViewState=$it")
            it
        }
    }
}
