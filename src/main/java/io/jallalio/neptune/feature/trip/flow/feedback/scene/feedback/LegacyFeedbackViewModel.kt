/*
 * Holds the state of the legacy feedback screen for one trip, whose arguments are read from the
 * saved state at construction. loadFeedbackCategories fetches categories on an IO thread and
 * delivers them on the main thread. It publishes InProgress, then either a Positive or Negative
 * LoadedState chosen by isPositive, or Error, through the state LiveData. handleUpdateError clears
 * isSubmitting and posts an error effect wrapped in Event. The Rx subscription is added to
 * disposables, which onCleared clears when the ViewModel is destroyed.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.util.event.Event
import app.money.addTo
import sollatia.LegacyFeedbackFragmentArgs
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.telvozo.CompletedOnClientFeedbackSource
import app.telvozo.FeedbackCategoriesMapper
import app.telvozo.FeedbackCategoriesUseCase
import app.telvozo.UpdateFeedbackUseCase

class LegacyFeedbackViewModel(
    private val getFeedbackCategories: FeedbackCategoriesUseCase,
    val updateFeedback: UpdateFeedbackUseCase,
    val storeFeedbackCompletedOnClient: CompletedOnClientFeedbackSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Collects the categories subscription so that onCleared can dispose it; a request still
     * running when the ViewModel is cleared then no longer writes to state.
     */
    val disposables = CompositeDisposable()
    val tripId: String
    val isPositive: Boolean

    init {
        // Reads the navigation arguments from the saved state
        if (!savedStateHandle.contains("tripId")) {
            // tripId is mandatory: a missing key and a key holding null both fail construction
            // with IllegalArgumentException.
            throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
        }
        val argTripId = savedStateHandle.get<String>("tripId")
            ?: throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value")
        // isPositive is optional and defaults to false, so an absent key gives the Negative texts.
        // A key that is present but holds null still throws.
        val argIsPositive = if (savedStateHandle.contains("isPositive")) {
            savedStateHandle.get<Boolean>("isPositive")
                ?: throw IllegalArgumentException("Argument \"isPositive\" of type boolean does not support null values")
        } else {
            false
        }
        val args = LegacyFeedbackFragmentArgs(argTripId, argIsPositive)
        tripId = args.tripId
        isPositive = args.isPositive
    }

    /**
     * Tracks the category load: InProgress while fetching, Error on any failure, or a LoadedState
     * that carries the categories along with the title, description and input hint strings for
     * positive or negative feedback.
     */
    sealed class FeedbackState {
        data object InProgress : FeedbackState()
        data object Error : FeedbackState()
        sealed class LoadedState : FeedbackState() {
            abstract val feedbackCategories: List<FeedbackCategory>
            abstract val titleResId: Int
            abstract val descriptionResId: Int
            abstract val inputHintResId: Int

            /**
             * Differs from Negative only in its title and description; both variants use the same
             * input hint string.
             */
            data class Positive(
                override val feedbackCategories: List<FeedbackCategory>,
            ) : LoadedState() {
                override val titleResId: Int = R.string.telvoZo_positiveDetails_feedbackTitle
                override val descriptionResId: Int = R.string.telvoZo_positiveDetails_feedbackDescription
                override val inputHintResId: Int = R.string.telvoZo_details_inputHint
            }

            data class Negative(
                override val feedbackCategories: List<FeedbackCategory>,
            ) : LoadedState() {
                override val titleResId: Int = R.string.telvoZo_negativeDetails_feedbackTitle
                override val descriptionResId: Int = R.string.telvoZo_negativeDetails_feedbackDescription
                override val inputHintResId: Int = R.string.telvoZo_details_inputHint
            }
        }
    }

    /**
     * Outcomes of submitting feedback, posted through effects wrapped in Event instead of being
     * kept in state.
     */
    sealed class Effect {
        data object ShowPositiveFeedbackSuccessAndNavigateBack : Effect()
        data object ShowNegativeFeedbackSuccessAndNavigateBack : Effect()
        data object ShowUpdateFeedbackError : Effect()
    }

    val selectedChips = MutableLiveData<Set<String>>(emptySet())
    val message = MutableLiveData<String>()
    val isSubmitting = MutableLiveData<Boolean>(false)
    val effects = MutableLiveData<Event<Effect>>()
    val state = MutableLiveData<FeedbackState>()

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Logs the failure, including the throwable when one is given, clears the isSubmitting flag,
     * then posts ShowUpdateFeedbackError. It sets LiveData.value directly, so it must run on the
     * main thread.
     */
    fun handleUpdateError(e: Throwable?) {
        if (e != null) {
            Logger.e(e, "Error while updating feedback")
        } else {
            Logger.e("Error while updating feedback")
        }

        isSubmitting.value = false

        effects.value = Event(Effect.ShowUpdateFeedbackError)
    }

    fun loadFeedbackCategories() {
        // Skips the request when categories are already loaded or a load is running, so repeated
        // calls start no duplicate fetch. A call made before any load, or after Error, starts a
        // new fetch.
        if (state.value is FeedbackState.LoadedState || state.value is FeedbackState.InProgress) return

        // The repository call runs on Schedulers.io() and its result arrives on the main thread.
        // doOnSubscribe, however, runs on the caller's thread, so this method must be called on
        // the main thread, where setting state.value is allowed.
        getFeedbackCategories.telvoZoRepository.rxFeedbackCategories()
            .map(FeedbackCategoriesMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { state.value = FeedbackState.InProgress }
            .subscribe({ result ->
                when (result) {
                    is FeedbackCategoriesUseCase.FeedbackCategoriesResult.Success -> {
                        // isPositive from the navigation arguments picks the variant. For example,
                        // isPositive true with three categories yields Positive holding those
                        // three with the positive title and description.
                        if (isPositive) {
                            state.value = FeedbackState.LoadedState.Positive(result.feedbackCategories)
                        } else {
                            state.value = FeedbackState.LoadedState.Negative(result.feedbackCategories)
                        }
                    }
                    is FeedbackCategoriesUseCase.FeedbackCategoriesResult.Error -> {
                        // A result-level Error and an exception thrown by the stream both end in
                        // the same Error state; only the thrown case logs the exception itself.
                        Logger.e("Error while requesting feedback categories")
                        state.value = FeedbackState.Error
                    }
                }
            }, { e ->
                if (e != null) {
                    Logger.e(e, "Error while requesting feedback categories")
                } else {
                    Logger.e("Error while requesting feedback categories")
                }

                state.value = FeedbackState.Error
            }).addTo(disposables)
    }
}
