/*
 * Decides when to prompt about completed missions. It merges the loyalty status, the completed
 * missions not yet shown (only when a config flag is on) and whether an active trip exists into a
 * prompt state. A CompletedMissions prompt with at least one mission becomes a
 * ShownMissionCompletion view state for the fragment. markCompletedMissionsAsShown stores those
 * mission ids as shown, sends them to the loyalty repository and resets the state to Idle. The
 * single subscription made in init is held in disposables until onCleared.
 */
package io.jallalio.neptune.feature.loyalty.scene.completedmissions

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.Action2
import app.loyalty.ChallengeState
import app.mission.Mission as MissionContent
import app.util.event.Event
import io.jallalio.neptune.feature.loyalty.client.pusher.model.Mission
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import logging.Logger
import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import app.missions.MissionBadgeAnimationMapper
import app.missions.MissionsPromptStateMapper
import app.missions.MissionsPromptUseCase
import app.missions.MissionsRepositories
import app.missions.NotShownMissionsCombiner

open class CompletedMissionsViewModel(
    val setCompletedMissionsAsShown: MissionsRepositories,
    val getMissionBadgeAnimation: MissionBadgeAnimationMapper,
    shouldShowCompletedMissionsUseCase: MissionsPromptUseCase,
    val analyticsHelper: Analytics,
) : ViewModel() {

    /**
     * Holds the prompt-state subscription from init; it is disposed in onCleared.
     */
    val disposables = CompositeDisposable()

    /**
     * Has no value until the first qualifying prompt arrives; it is only written on the main
     * thread.
     */
    val viewState = MutableLiveData<ViewState>()

    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    init {
        val loyaltyStatus = shouldShowCompletedMissionsUseCase.zenteVanStateRepository.zenteVanStateStream
        val completedMissionsProvider = shouldShowCompletedMissionsUseCase.getNotShownCompletedMissionsUseCase
        // Without the feature flag no completed missions are combined in.
        val completedMissions =
            if (completedMissionsProvider.configProvider.readValue(ChallengeState)) {
                // Emits once both sources have emitted, and again each time either source changes.
                Observable.combineLatest(
                    completedMissionsProvider.missionsStateRepository.data,
                    completedMissionsProvider.shownCompletedMissionsRepository.completedMissions(),
                    NotShownMissionsCombiner(completedMissionsProvider),
                )
            } else {
                // A single empty list keeps the outer combineLatest able to emit while the flag is
                // off.
                Observable.just(emptyList<Mission>())
            }
        val tripInfo = shouldShowCompletedMissionsUseCase.isActiveTripAvailable.getActiveTripInfo.observeActiveTrip()
        // Needs all three sources to emit at least once; the active-trip flow is reduced to true
        // when a trip is present and false when it is null.
        val promptState = Observable.combineLatest(
            loyaltyStatus,
            completedMissions,
            tripInfo.map { it != null }.asObservable(),
            MissionsPromptStateMapper,
        )
        // Work is subscribed on the io scheduler and delivered on the main thread, which setValue
        // below requires.
        val observer = promptState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer<MissionsPromptUseCase.MissionsPromptState> { state ->
                if (state is MissionsPromptUseCase.MissionsPromptState.CompletedMissions && state.missions.isNotEmpty()) {
                    // Tracked once per qualifying emission, so each repeat emission with missions
                    // counts again.
                    analyticsHelper.trackEvent(Action2.LoyaltyMissionCompletion)
                    viewState.setValue(
                        ViewState.ShownMissionCompletion(
                            completedMissionContents = state.missions.map { mission ->
                                MissionContent.Prompting(
                                    mission.id,
                                    mission.title,
                                    mission.cheering,
                                    mission.prompt,
                                    getMissionBadgeAnimation.animationFor(mission.id)
                                )
                            }
                        )
                    )
                }
                Logger.i("Success to invoke should show completed missions use case with $state")
            },
            Consumer<Throwable> { error ->
                Logger.e(error, "Failed to invoke should show completed missions use case")
            }
        )
        disposables.add(observer)
    }

    /**
     * Final, so a subclass cannot skip disposing the subscription.
     */
    final override fun onCleared() {
        disposables.dispose()
    }

    fun markCompletedMissionsAsShown() {
        // Only a ShownMissionCompletion state carries missions to mark; Idle or no value goes to
        // the log branch.
        val completedMissions = (viewState.value as? ViewState.ShownMissionCompletion)
            ?.completedMissionContents
        if (completedMissions != null) {
            // The launched work is tied to viewModelScope and is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                val completedMissionIds = completedMissions.map { it.missionId }
                // The ids are recorded in the shown repository before the remote request is made.
                setCompletedMissionsAsShown.shownCompletedMissionsRepository.addCompletedMissions(ArrayList(completedMissionIds))
                // Only success and error results are logged; any other result type is ignored.
                setCompletedMissionsAsShown.loyaltyRepository.fetchHistory(
                    MarkMissionsAsShownRequest(completedMissionIds)
                ).let { result ->
                    if (result is MarkMissionsAsShownResult.MarkShownSuccess) {
                        Logger.i("Success to set completed missions as shown. Missions: $completedMissions")
                    } else if (result is MarkMissionsAsShownResult.MarkShownError) {
                        Logger.w("Failed to set completed missions")
                    }
                }
            }
            // Set without waiting for the launched work, so an immediate second call finds Idle
            // and only logs.
            viewState.setValue(ViewState.Idle)
        } else {
            Logger.i("Failed to set completed missions for the current mission - invalid state: ${viewState.value}")
        }
    }

    /**
     * Idle means nothing to show; ShownMissionCompletion carries the missions the dialog presents.
     */
    sealed class ViewState {
        data object Idle : ViewState()
        data class ShownMissionCompletion(
            val completedMissionContents: List<MissionContent>
        ) : ViewState()
    }

    sealed class NavigationEvent {
        data object NavigateToMissionsOverview : NavigationEvent()
    }
}
