/*
 * Drives the trip feedback prompt. Three streams (active trip ID, feedback state combined with the
 * trip ID, and completion) each store a value on the main thread. A create request does the same,
 * and every store calls updateViewStateAndAction. That method recomputes viewState and a one-shot
 * viewActionLiveEvent from the stored fields. Nothing moves past Initial until both the trip ID
 * and the completion flag have arrived. submitFeedback tracks analytics, clears the cached
 * feedback state, and moves creationState through InProgress to Created or Error.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.SettingsReader
import app.util.event.Event
import app.feedback.FeedbackFlags
import io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model.FeedbackState
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.CreateFeedback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.money.addTo
import app.di4.FeedbackStateTripFilter
import app.action2.Action2
import app.trip3.ActiveTripInfoSource
import app.telvozo.CreateFeedbackMapper
import app.telvozo.CreateFeedbackUseCase
import app.telvozo.FeedbackStateSource
import app.telvozo.ObserveFeedbackCompletedUseCase

internal class TelvoZoViewModel(
    private val configProvider: SettingsReader,
    getTripId: ActiveTripInfoSource,
    getFeedbackState: FeedbackStateSource,
    isFeedbackCompleted: ObserveFeedbackCompletedUseCase,
    private val createFeedback: CreateFeedbackUseCase,
    private val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Long-lived observers live here, while create requests go into createDisposables. Both
     * containers are cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    private val createDisposables = CompositeDisposable()

    /**
     * Null until the first trip ID emission. While it is null, submitFeedback only logs a warning.
     */
    var tripId: String? = null
        private set
    /**
     * Null means the completion stream has not emitted yet, which blocks every view update.
     */
    private var isCompleted: Boolean? = null
    /**
     * Cleared on submit, so the Created branch waits for a fresh emission instead of using a value
     * from before the request.
     */
    private var feedbackState: FeedbackState? = null
    /**
     * Error and Created are reset to null once they are turned into a view action, so each one is
     * delivered only once.
     */
    private var creationState: CreationState? = null

    val viewState = MutableLiveData<ViewState>(ViewState.Initial)
    /**
     * A null value means no pending action.
     */
    val viewActionLiveEvent = MutableLiveData<Event<ViewAction>?>()

    override fun onCleared() {
        disposables.clear()
        createDisposables.clear()
    }

    /**
     * Every subscription observes on the main thread, so the fields are only written there and
     * each update sees them together.
     */
    init {
        // Observe TripId and feedback state
        getTripId.observe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                tripId = it.value
                updateViewStateAndAction()
            }
            .addTo(disposables)

        // combineLatest emits only after both sources have emitted. Its combiner
        // FeedbackStateTripFilter yields the wrapper whose value becomes feedbackState.
        Observable.combineLatest(
            getFeedbackState.feedbackStateRepository.data,
            getFeedbackState.getTripIdUseCase.observe(),
            FeedbackStateTripFilter
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                feedbackState = it.value
                updateViewStateAndAction()
            }
            .addTo(disposables)

        isFeedbackCompleted.observeCompletedFeedback()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isCompleted = it.value
                updateViewStateAndAction()
            }
            .addTo(disposables)
    }

    /**
     * The analytics event is tracked before the trip ID check, so it is sent even when no request
     * follows.
     */
    fun submitFeedback(positive: Boolean) {
        analyticsHelper.trackEvent(
            Action2.ActionGivenFeedback(
                positive
            )
        )

        tripId?.let { tripId ->
            feedbackState = null
            createFeedback.telvoZoRepository.rxCreateFeedback(
                CreateFeedback(
                    tripId = tripId,
                    isPositive = positive
                )
            )
                .map(CreateFeedbackMapper<Any, Any>(createFeedback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    creationState = CreationState.InProgress
                    updateViewStateAndAction()
                }
                .subscribe(
                    { result ->
                        when (result) {
                            is CreateFeedbackUseCase.CreateFeedbackResult.Success -> {
                                creationState = CreationState.Created
                                updateViewStateAndAction()
                            }

                            is CreateFeedbackUseCase.CreateFeedbackResult.Error -> {
                                timber.log.Timber.e("Failed to create feedback")
                                creationState = CreationState.Error
                                updateViewStateAndAction()
                            }
                        }
                    },
                    {
                        // The throwable is logged when present, and both paths end in the Error
                        // state.
                        if (it == null) {
                            timber.log.Timber.e("Failed to create feedback")
                        } else {
                            timber.log.Timber.w(it, "Failed to create feedback")
                        }
                        creationState = CreationState.Error
                        updateViewStateAndAction()
                    }
                )
                .addTo(createDisposables)
        } ?: timber.log.Timber.w("Attempted to create feedback without trip-id")
    }

    /**
     * The fields are copied to locals so the null checks smart-cast. The branches are checked in
     * this order: completed, in progress, error, created with feedback state, then everything
     * else.
     */
    private fun updateViewStateAndAction() {
        val tripId = tripId
        val isCompleted = isCompleted
        val feedbackState = feedbackState
        val creationState = creationState

        if (tripId == null || isCompleted == null) {
            // Will delay completion feedback state until trip ID was set
            timber.log.Timber.d("updateViewStateAndAction - Not initialized yet, do nothing.")
            return
        }

        // Completion overrides every creation state and drops any pending action.
        if (isCompleted) {
            timber.log.Timber.d("updateViewStateAndAction - Feedback completed.")
            viewState.value = ViewState.Completed
            viewActionLiveEvent.value = null
        } else {
            when {
                creationState is CreationState.InProgress -> {
                    timber.log.Timber.d("updateViewStateAndAction - Feedback creation started.")
                    viewState.value = ViewState.Creation.Creating
                    viewActionLiveEvent.value = null
                }
                // Resetting creationState means the next update falls to the else branch.
                // GiveFeedbackError is not a Creation, so GiveFeedback returns unless detailed
                // feedback was already given.
                creationState is CreationState.Error -> {
                    timber.log.Timber.d("updateViewStateAndAction - Feedback creation failed.")
                    this.creationState = null
                    viewState.value = ViewState.GiveFeedbackError
                    viewActionLiveEvent.value = Event(ViewAction.ShowCreateFeedbackError)
                }
                // After submit, feedbackState is null, so Created waits here, with the view still
                // showing Creating, until the repository emits the new state.
                creationState is CreationState.Created && feedbackState != null -> {
                    timber.log.Timber.d("updateViewStateAndAction - Feedback was created or revived from a previous run, but not handled yet.")
                    this.creationState = null

                    viewState.value = ViewState.Creation.Created
                    val event =
                        if ((feedbackState.positive && configProvider.readValue(FeedbackFlags.inAppReviewEnabled))) {
                            timber.log.Timber.d("updateViewStateAndAction - TriggerInAppReview")
                            ViewAction.TriggerInAppReview
                        } else {
                            timber.log.Timber.d("updateViewStateAndAction - NavigateToFeedbackDetails")
                            ViewAction.NavigateToFeedbackDetails(tripId, feedbackState.positive)
                        }
                    viewActionLiveEvent.value = Event(event)
                }
                else -> {
                    // Detailed feedback already given or a creation still shown: keep the current state
                    if (feedbackState == null || (!feedbackState.detailedFeedbackGiven && viewState.value !is ViewState.Creation)) {
                        timber.log.Timber.d("updateViewStateAndAction - Feedback information not available or detailed feedback not given.")
                        viewState.value = ViewState.GiveFeedback
                        viewActionLiveEvent.value = null
                    }
                }

            }
        }
    }

    sealed class CreationState {
        data object InProgress : CreationState()
        data object Error : CreationState()
        data object Created : CreationState()
    }

    /**
     * isActive is true for Creating, Created, GiveFeedback and GiveFeedbackError, and false only
     * for Initial and Completed.
     */
    sealed class ViewState {
        val isActive: Boolean
            get() = this !is Initial && this !is Completed

        data object Initial : ViewState()
        sealed class Creation : ViewState() {
            data object Creating : Creation()
            data object Created : Creation()
        }
        data object GiveFeedback : ViewState()
        data object GiveFeedbackError : ViewState()
        data object Completed : ViewState()
    }

    /**
     * Sent wrapped in Event through viewActionLiveEvent. NavigateToFeedbackDetails carries the
     * trip ID and the positive flag from the feedback state.
     */
    sealed class ViewAction {
        data class NavigateToFeedbackDetails(
            val tripId: String,
            val isPositive: Boolean
        ) : ViewAction()

        data object ShowCreateFeedbackError : ViewAction()
        data object TriggerInAppReview : ViewAction()
    }
}
