/*
 * Loads the cancellation reasons for the current trip, decides whether to offer them, and drives a
 * short dialog sequence through single-use events: pick a reason, optionally type feedback, then
 * see a success message. Loading starts in init. The stored input and the chosen reason are the
 * shared state that every later call checks, and calls that arrive before input is loaded only log
 * an error or return null. Submissions to the repository are launched in viewModelScope, and the
 * success popup is posted at once without waiting for them.
 */
package io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syreno.EmoOptionsDialog
import app.util.event.Event
import trip.feedback.AdditionalFeedback
import trip.feedback.CancelReasons
import trip.feedback.SubmitResult
import trip.feedback.TelvoZoOption
import io.jallalio.neptune.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import repository.TripCancellationReasonsRepository
import usecase.ShouldShowTripCancellationResult

class TripCancellationReasonsViewModel(
    private val tripCancellationReasonsRepository: TripCancellationReasonsRepository,
    private val shouldShowTripCancellationResult: ShouldShowTripCancellationResult
) : ViewModel() {

    internal val events = MutableLiveData<Event<TripCancellationUiEvent>>()

    private lateinit var dispatcher: Job
    /**
     * Stays null when the repository returns no reasons or shouldShowTripCancellationResult
     * rejects them, which also suppresses the reasons dialog.
     */
    private var input: TripCancellationReasonsInput? = null
    private var selectedReason: TelvoZoOption? = null

    init {
        viewModelScope.launch { loadInitialState() }
    }

    private suspend fun loadInitialState() {
        input = tripCancellationReasonsRepository.getTripCancellationReasons()
            ?.takeIf { shouldShowTripCancellationResult(it) }
            ?.let { tripCancellationReasonsRepository.tripId to it }
            ?.let { TripCancellationReasonsInput(it.first, it.second) }

        // Reasons are posted only while no reason has been chosen, so the dialog is not offered
        // again over a selection already made.
        if (selectedReason == null) {
            input?.let { (_, tripCancellationReasonsResult) ->
                events.value = Event(
                    TripCancellationUiEvent.ShowCancellationReasons(
                        reasons = tripCancellationReasonsResult.reasons,
                        skip = tripCancellationReasonsResult.skip
                    )
                )
            } ?: Logger.error("Failed to show trip cancellation reasons because of null input data")
        }
    }

    /**
     * A null reason, which comes from a dialog closed without a button, only clears the selection.
     * A reason whose additionalFeedback is TextInput waits for submitAdditionalFeedback. Any other
     * kind is submitted immediately together with the full offered result.
     */
    internal fun selectCancellationReason(selectedReason: TelvoZoOption?) {
        this.selectedReason = selectedReason
        selectedReason?.let { reason ->
            when (val additionalFeedback = reason.additionalFeedback) {
                is AdditionalFeedback.TextInput -> {
                    events.value = Event(
                        TripCancellationUiEvent.ShowAdditionalFeedbackTextInput(additionalFeedback)
                    )
                }
                else -> input?.tripCancellationReasonsResult?.let {
                    dispatcher = viewModelScope.launch { tripCancellationReasonsRepository.submitCancelReason(reason, it) }
                    events.value = Event(
                        TripCancellationUiEvent.ShowCancellationMessage(
                            titleStringResId = R.string.cancellationReasons_success_skipDialog_title,
                            showOkButton = false
                        )
                    )
                } ?: Logger.error("Failed to handle selected trip cancellation option because of null additional feedback input data")
            }
        }
    }

    /**
     * The reason the options dialog answered: the pressed option of the offered list, or the skip
     * option for the dismiss button; null when the dialog was closed otherwise.
     */
    internal fun reasonOf(result: EmoOptionsDialog.Result?): TelvoZoOption? {
        // Example: with three offered reasons, position 1 yields reasons[1] and position 5 yields
        // null through getOrNull. Before input is loaded, every result maps to null.
        val offered = input?.tripCancellationReasonsResult ?: return null
        return when (result) {
            is EmoOptionsDialog.Result.OptionPressed -> offered.reasons.getOrNull(result.position)
            is EmoOptionsDialog.Result.DismissButtonPressed -> offered.skip
            else -> null
        }
    }

    internal fun submitAdditionalFeedback(additionalFeedback: String?) {
        when {
            input != null && selectedReason != null -> {
                // The record carries the keys of every offered reason alongside the chosen key.
                // Its additionalFeedback is null when the user skipped the text input.
                val data = with(input!!) {
                    CancelReasons.Reason(
                        tripId = tripId,
                        selectedKey = selectedReason!!.key,
                        providedReasonsKeys = tripCancellationReasonsResult.reasons.map(TelvoZoOption::key),
                        additionalFeedbackContent = additionalFeedback,
                        isInExecution = tripCancellationReasonsResult.isInExecution
                    )
                }

                // The success popup is posted before the submission is launched, so the user sees
                // it however the repository call ends.
                events.value = Event(
                    TripCancellationUiEvent.ShowCancellationMessage(
                        R.string.cancellationReasons_success_feedback,
                        showOkButton = false
                    )
                )
                viewModelScope.launch { tripCancellationReasonsRepository.submitFeedback(data) }
            }
            else -> Logger.error("Failed to handle trip cancellation reason additional feedback because of null cancellation reasons list or null selected reason")
        }
    }

    data class TripCancellationReasonsInput(
        val tripId: String,
        val tripCancellationReasonsResult: SubmitResult.Success
    )

    sealed class TripCancellationUiEvent {

        /**
         * descriptionStringResId defaults to 0. Both shown callers leave that default in place,
         * and the handler passes it straight to the popup.
         */
        data class ShowCancellationMessage(
            val titleStringResId: Int,
            val descriptionStringResId: Int = 0,
            val showOkButton: Boolean = true
        ) : TripCancellationUiEvent()

        /**
         * The title and description default to the cancellation-reasons dialog strings. Only
         * reasons and skip come from the loaded result.
         */
        data class ShowCancellationReasons(
            val titleStringResId: Int = R.string.cancellationReasonsDialog_title,
            val descriptionStringResId: Int = R.string.cancellationReasonsDialog_description,
            val reasons: List<TelvoZoOption>,
            val skip: TelvoZoOption
        ) : TripCancellationUiEvent()

        data class ShowAdditionalFeedbackTextInput(val additionalFeedbackTextInput: AdditionalFeedback.TextInput) : TripCancellationUiEvent()
    }
}
