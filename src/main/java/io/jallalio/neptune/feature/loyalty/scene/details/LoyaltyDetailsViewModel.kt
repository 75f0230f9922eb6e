/*
 * Loads the loyalty mission state when created and turns it into mission card view data, published
 * through uiState together with whether the scroll-to-top control should show. loadMissions runs
 * in viewModelScope and maps each mission. Completed missions become animated unlocked cards, and
 * unfinished ones become locked or progress cards depending on the mission kind.
 * setShowScrollToTop keeps the latest visibility in a field, so a later load reuses it, and
 * republishes only when the loaded state's flag changes.
 */
package io.jallalio.neptune.feature.loyalty.scene.details

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import app.util.event.Event
import loyalty2.MissionCardViewData
import logging.Logger
import app.mission.MissionState
import mission.Mission
import app.missions.LoyaltyStateProvider
import app.missions.MissionBadgeAnimationMapper
import app.missions.MissionBadgeDrawableMapper
import androidx.lifecycle.viewModelScope

class LoyaltyDetailsViewModel(
    private val getLoyaltyState: LoyaltyStateProvider,
    private val getMissionBadgeMonochromeIllustration: MissionBadgeDrawableMapper,
    private val getMissionBadgeAnimation: MissionBadgeAnimationMapper,
    val analyticsHelper: Analytics,
) : ViewModel() {
    var pendingMissionId: String? = null
    /**
     * Kept outside uiState so the value survives while the state is Loading or LoadError and is
     * applied by the next successful load.
     */
    private var showScrollToTop: Boolean = false
    val uiState = MutableLiveData<UiState>(UiState.Loading)
    val scrollEvents = MutableLiveData<Event<ScrollEvent>>()

    init {
        uiState.setValue(UiState.Loading)
        loadMissions()
    }

    /**
     * Each call launches a new coroutine, and setValue works here because viewModelScope runs on
     * the main dispatcher.
     */
    fun loadMissions() = viewModelScope.launch {
        when (val missionState = getLoyaltyState.loadState()) {
            // Not being signed up shows the same LoadError as a failed load, but nothing is
            // logged.
            MissionState.NotSignedUp -> {
                uiState.setValue(UiState.LoadError)
            }
            is MissionState.SignedUp -> {
                val missions = missionState.missions.map { mission ->
                    if (mission.isCompleted) {
                        MissionCardViewData.Unlocked(
                            id = mission.id,
                            title = mission.title,
                            subtitle = mission.subtitle,
                            description = mission.description,
                            animationRes = getMissionBadgeAnimation.animationFor(mission.id),
                        )
                    } else when (mission) {
                        is Mission.BinaryMission -> MissionCardViewData.Locked(
                            id = mission.id,
                            title = mission.title,
                            subtitle = mission.subtitle,
                            description = mission.description,
                            illustrationRes = getMissionBadgeMonochromeIllustration.drawableFor(mission.id),
                        )
                        is Mission.ProgressMission -> MissionCardViewData.Progress(
                            id = mission.id,
                            title = mission.title,
                            subtitle = mission.subtitle,
                            description = mission.description,
                            illustrationRes = getMissionBadgeMonochromeIllustration.drawableFor(mission.id),
                            progress = mission.progress,
                            goal = mission.goal
                        )
                    }
                }

                // Cards keep the order of the loaded missions, and an empty list still yields
                // Loaded.
                uiState.setValue(UiState.Loaded(missions = missions, showScrollToTop = showScrollToTop))
            }
            MissionState.Error -> {
                Logger.error("Failed to get mission states")
                uiState.setValue(UiState.LoadError)
            }
        }
    }

    fun setShowScrollToTop(firstVisibleItemPosition: Int) {
        showScrollToTop = firstVisibleItemPosition != 0
        val currentState = uiState.value as? UiState.Loaded ?: return

        if (currentState.showScrollToTop != showScrollToTop) {
            uiState.setValue(currentState.copy(showScrollToTop = showScrollToTop))
        }
    }

    sealed class UiState {

        data object Loading : UiState()
        data class Loaded(
            val missions: List<MissionCardViewData>,
            val showScrollToTop: Boolean
        ) : UiState()
        data object LoadError : UiState()
    }

    sealed class ScrollEvent {
        data object ScrollToTop : ScrollEvent()
        data class ScrollToMission(val missionId: String) : ScrollEvent()
    }
}
