package io.jallalio.neptune.feature.loyalty.scene.completedmissions

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import io.jallalio.neptune.feature.loyalty.client.pusher.model.Mission
import kotlinx.coroutines.launch
import logging.Logger
import loyalty.ChallengeState
import mission.MarkMissionsAsShownRequest
import mission.MissionsUpdateResult
import missioncontent.MissionContent
import missions.CompletedMissionsCombiner
import app.missions.MissionBadgeAnimationMapper
import app.missions.MissionsPromptStateMapper
import app.missions.MissionsPromptUseCase
import app.missions.MissionsRepositories
import app.money.DisposableExt
import tracking.Action

/**
 * Combines loyalty status, completed missions and trip info into a prompt state. A non-empty
 * Completed state becomes ShownMissionCompletion, which drives the completion dialog.
 */
open class CompletedMissionsViewModel(
    val setCompletedMissionsAsShown: MissionsRepositories,
    val getMissionBadgeAnimation: MissionBadgeAnimationMapper,
    shouldShowCompletedMissionsUseCase: MissionsPromptUseCase,
    val analyticsHelper: Analytics,
) : ViewModel() {

    val disposables = ti0.b_2()

    val viewState = MutableLiveData<ViewState>()

    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    init {
        val loyaltyStatus = shouldShowCompletedMissionsUseCase.statusRepository.observeStatus()
        val completedMissionsProvider = shouldShowCompletedMissionsUseCase.completedMissionsProvider
        // Without the feature flag no completed missions are combined in.
        val completedMissions =
            if (completedMissionsProvider.featureFlags.isEnabled(ChallengeState.missionsFeatureFlag)) {
                si0.k_2.g(
                    completedMissionsProvider.missionsStore.data,
                    completedMissionsProvider.shownMissionsRepository.observeShownMissions(),
                    CompletedMissionsCombiner(completedMissionsProvider),
                )
            } else {
                oj0.a_2.n(emptyList<Mission>())
            }
        val tripInfo = shouldShowCompletedMissionsUseCase.tripInfoUseCase.tripInfoRepository.observeTripInfo()
        val promptState = si0.k_2.f(
            loyaltyStatus,
            completedMissions,
            r50.a_2.b(yg0.l_2(tripInfo)),
            MissionsPromptStateMapper,
        )
        val observer = yi0.i_2(
            ui0.e_2<MissionsPromptUseCase.MissionsPromptState> { state ->
                if (state is MissionsPromptUseCase.MissionsPromptState.Completed && state.missions.isNotEmpty()) {
                    // Tracked once for each qualifying emission, before the view state changes.
                    analyticsHelper.trackEvent(Action.LoyaltyMissionCompletion)
                    viewState.j(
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
            ui0.e_2<Throwable> { error ->
                Logger.e(error, "Failed to invoke should show completed missions use case")
            }
        )
        cj0.f_2(promptState.m(nj0.a_2.c)).k(ri0.b_2.a()).b(observer)
        // Held in disposables so onCleared ends the subscription together with the ViewModel.
        DisposableExt.addTo(observer, disposables)
    }

    final override fun onCleared() {
        disposables.d()
    }

    /**
     * Acts only while the view state is ShownMissionCompletion. In any other state it only logs
     * and changes nothing.
     */
    fun markCompletedMissionsAsShown() {
        val completedMissions = (viewState.value as? ViewState.ShownMissionCompletion)
            ?.completedMissionContents
        if (completedMissions != null) {
            viewModelScope.launch {
                val completedMissionIds = completedMissions.map { it.missionId }
                // The local store is marked before the remote call, so the local marking stays
                // even when the remote update fails. A remote failure is only logged and not
                // retried.
                setCompletedMissionsAsShown.localDataSource.markMissionsAsShown(completedMissionIds)
                setCompletedMissionsAsShown.remoteDataSource.markMissionsAsShown(
                    MarkMissionsAsShownRequest(completedMissionIds)
                ).let { result ->
                    if (result is MissionsUpdateResult.MissionsUpdateSuccess) {
                        Logger.i("Success to set completed missions as shown. Missions: $completedMissions")
                    } else if (result is MissionsUpdateResult.MissionsUpdateError) {
                        Logger.w("Failed to set completed missions")
                    }
                }
            }
            // Set to Idle right away, before the launched coroutine runs. A second call then finds
            // Idle and does nothing, so the ids are sent once for each shown completion.
            viewState.j(ViewState.Idle)
        } else {
            Logger.i("Failed to set completed missions for the current mission - invalid state: ${viewState.value}")
        }
    }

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
