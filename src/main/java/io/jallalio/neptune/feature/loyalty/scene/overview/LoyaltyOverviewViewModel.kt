/*
 * Turns the loaded loyalty state into screen state and one-shot navigation events for the loyalty
 * overview. loadMissions cancels any earlier run, sets Loading, then in viewModelScope either
 * sends a registration event chosen by a config variant, builds a Loaded state from badge and
 * promotion view data, or sets LoadError. The confetti flag is read from preferences and then
 * stored as true, so only the first Loaded after that flag is unset asks for confetti. A throttled
 * refreshSignal subscription and an optional first-mission timer live in two disposable sets that
 * onCleared clears.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import app.util.event.Event as ConsumableEvent
import app.idling.SwitchableIdlingResource
import app.loyalty.BinaryRetentionMarker
import app.mission.Mission as MissionContent
import app.mission.MissionState
import app.missions.LoyaltyStateProvider
import app.missions.MissionBadgeAnimationMapper
import app.missions.MissionBadgeDrawableMapper
import app.preferences.TypedPreferences
import app.money.addTo
import app.money.clearAndAdd
import time.toZonedDateTime
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loyalty.LoyaltyFlags
import loyalty.missions.MissionBadgeViewData
import loyalty.missions.PromotionViewData
import mission.Mission
import timber.log.Timber
import util.time.ClockProvider

class LoyaltyOverviewViewModel(
    @BinaryRetentionMarker
    val loyaltyFirstMissionDialogDelayIdlingResource: SwitchableIdlingResource,
    private val userPreferences: TypedPreferences,
    private val getLoyaltyState: LoyaltyStateProvider,
    private val getMissionBadgeMonochromeIllustrationUseCase: MissionBadgeDrawableMapper,
    val getMissionBadgeAnimation: MissionBadgeAnimationMapper,
    val analyticsHelper: Analytics,
    private val clockProvider: ClockProvider,
    private val configProvider: SettingsReader
) : ViewModel() {
    /**
     * Starts at Loading, so observers see a loading state before the first load finishes.
     */
    val uiState: MutableLiveData<UiState> = MutableLiveData<UiState>(UiState.Loading)
    val navigationEvents = MutableLiveData<ConsumableEvent<Event>>()

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so the first-mission timer can be replaced without touching the
     * refreshSignal subscription.
     */
    private val firstMissionDisposables = CompositeDisposable()

    val refreshSignal: BehaviorSubject<String> = BehaviorSubject.create<String>()
    /**
     * Holds the running load so the next loadMissions can cancel it, and an older result cannot
     * overwrite a newer one.
     */
    private var missionsJob: Job? = null

    /**
     * Read only after the loyalty state has arrived, so its value at that moment decides whether
     * the first-mission timer runs.
     */
    var showFirstMission: Boolean = false

    /**
     * Loads at construction, then throttleFirst passes the first id and drops the rest for 500 ms,
     * e.g. ids at 0, 200 and 600 ms deliver only 0 and 600 to MissionIdConsumer on the main
     * thread.
     */
    init {
        loadMissions()

        // The throttle window's length: 500 ms like the first-mission delay.
        val refreshObserver = refreshSignal
            .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MissionIdConsumer(this))
        // Adding it to disposables ends the subscription in onCleared.
        refreshObserver.addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        firstMissionDisposables.clear()
    }

    fun loadMissions() {
        // Set before the coroutine starts, so a retry replaces any Loaded or LoadError state right
        // away.
        uiState.value = UiState.Loading

        missionsJob?.cancel()
        missionsJob = viewModelScope.launch {
            when (val loyaltyState = getLoyaltyState.loadState()) {
                MissionState.NotSignedUp -> navigationEvents.value =
                    when (configProvider.readValue(LoyaltyConfigOptions.LOYALTY_REGISTRATION_VARIANT)) {
                        LoyaltyConfigOptions.ExperimentVariant.Control -> ConsumableEvent<Event>(Event.NavigateToLegacyRegistration)
                        LoyaltyConfigOptions.ExperimentVariant.VariantA -> ConsumableEvent<Event>(Event.NavigateToRegistration)
                    }
                is MissionState.SignedUp -> {
                    Timber.d("Success getting signed up loyalty state")

                    // Completion is tested first, so a completed ProgressMission becomes Unlocked
                    // with an animation, not Progress. Any other mission subtype throws
                    // NoWhenBranchMatchedException inside the coroutine.
                    val missions = loyaltyState.missions
                        .map { mission ->
                            when {
                                mission.isCompleted -> MissionBadgeViewData.Unlocked(
                                    title = mission.title,
                                    animationRes = getMissionBadgeAnimation.animationFor(mission.id),
                                    id = mission.id
                                )
                                mission is Mission.ProgressMission -> MissionBadgeViewData.Progress(
                                    title = mission.title,
                                    illustrationRes = getMissionBadgeMonochromeIllustrationUseCase.drawableFor(mission.id),
                                    id = mission.id,
                                    progress = mission.progress,
                                    goal = mission.goal
                                )
                                mission is Mission.BinaryMission -> MissionBadgeViewData.Locked(
                                    title = mission.title,
                                    illustrationRes = getMissionBadgeMonochromeIllustrationUseCase.drawableFor(mission.id),
                                    id = mission.id
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                    val totalParticipants = loyaltyState.totalParticipants
                    val totalCompletedMissions = loyaltyState.totalCompletedMissions
                    val showConfetti = userPreferences.getBoolean(LoyaltyFlags.loyaltyConfettiWasShown, false).not()
                    // Both counts come from the full list, e.g. 3 completed out of 8 gives
                    // completedMissionCount 3 and availableMissionCount 8.
                    val completedMissionCount = loyaltyState.missions.count { it.isCompleted }
                    val missionCount = loyaltyState.missions.size
                    // Null when the state has no promo mission. A completed promo becomes
                    // Completed whatever its subtype.
                    val promoMission = loyaltyState.promoMission?.let { mission ->
                        when {
                            mission.isCompleted -> PromotionViewData.Completed(
                                id = mission.id,
                                animationId = getMissionBadgeAnimation.animationFor(mission.id)
                            )
                            mission is Mission.ProgressMission -> {
                                // A progress of 0 gives a Teaser, and any other value gives
                                // InProgress.
                                when (mission.progress) {
                                    0 -> {
                                        // The end date is taken as a local date in the clock's
                                        // zone. The !! means an incomplete progress promo must
                                        // carry an endDateTime, or this throws
                                        // NullPointerException.
                                        PromotionViewData.Teaser(
                                            id = mission.id,
                                            endDate = mission.endDateTime!!.toZonedDateTime(clockProvider.clock.zone.id).toLocalDate(),
                                            total = mission.goal,
                                            illustrationResId = getMissionBadgeMonochromeIllustrationUseCase.drawableFor(mission.id)
                                        )
                                    }
                                    else -> {
                                        // daysRemaining counts whole 24-hour periods from now and
                                        // truncates, e.g. 36 hours left gives 1, and a past end
                                        // gives a negative number. ridesLeft is goal minus
                                        // progress, e.g. 5 - 2 = 3.
                                        PromotionViewData.InProgress(
                                            id = mission.id,
                                            endDate = mission.endDateTime!!.toZonedDateTime(clockProvider.clock.zone.id).toLocalDate(),
                                            daysRemaining = clockProvider.clock.instant().until(mission.endDateTime!!, ChronoUnit.DAYS).toInt(),
                                            progress = mission.progress,
                                            total = mission.goal,
                                            ridesLeft = mission.goal - mission.progress,
                                            illustrationResId = getMissionBadgeMonochromeIllustrationUseCase.drawableFor(mission.id)
                                        )
                                    }
                                }
                            }
                            // An incomplete binary promo yields null, so no promotion is shown and
                            // only a warning is logged.
                            mission is Mission.BinaryMission -> null.also {
                                Timber.w("Progress Mission as binary mission is not expected")
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    // setValue needs the main thread; viewModelScope runs on the main dispatcher,
                    // so it is called there.
                    uiState.setValue(
                        UiState.Loaded(
                            missions = missions,
                            totalParticipants = totalParticipants,
                            totalCompletedMissions = totalCompletedMissions,
                            completedMissionCount = completedMissionCount,
                            availableMissionCount = missionCount,
                            showConfetti = showConfetti,
                            promoMission = promoMission
                        )
                    )
                    userPreferences.putBoolean(LoyaltyFlags.loyaltyConfettiWasShown, true)

                    if (showFirstMission) {
                        // The first mission is identified by its fixed id.
                        val firstMission = loyaltyState.missions.find {
                            it.id == "d1db70f1-0c89-4b5c-aee9-a69bb05cb158"
                        }
                        if (firstMission != null) {
                            // Marked busy before the 500 ms delay starts; in the else branch
                            // nothing is scheduled and it stays untouched.
                            loyaltyFirstMissionDialogDelayIdlingResource.markBusy()
                            // Emits once after 500 ms and hands the found mission to
                            // MissionCompletedConsumer on the main thread.
                            val firstMissionObserver = Observable.timer(500L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(MissionCompletedConsumer(this@LoyaltyOverviewViewModel, firstMission))
                            // Stored in firstMissionDisposables, which onCleared clears.
                            firstMissionObserver.clearAndAdd(firstMissionDisposables)
                        } else {
                            Timber.w("Didn't find first mission in list. Not showing it.")
                        }
                    }
                }
                MissionState.Error -> {
                    Timber.e("Failed to get mission states")
                    // A failed load leaves no missions on screen, only the error state.
                    uiState.value = UiState.LoadError
                }
            }
        }
    }

    /**
     * shouldShowConfetti is false for every state except Loaded, which returns its own
     * showConfetti.
     */
    sealed class UiState {

        open val shouldShowConfetti: Boolean
            get() = false

        data object Loading : UiState()

        data class Loaded(
            val missions: List<MissionBadgeViewData>,
            val totalParticipants: Int,
            val totalCompletedMissions: Int,
            val completedMissionCount: Int,
            val availableMissionCount: Int,
            val showConfetti: Boolean,
            val promoMission: PromotionViewData?
        ) : UiState() {
            override val shouldShowConfetti: Boolean
                get() = showConfetti
        }

        data object LoadError : UiState()
    }

    /**
     * Wrapped in ConsumableEvent when posted to navigationEvents.
     */
    sealed class Event {
        data class ShowFirstMissionCompletion(val completedMissionContent: MissionContent.Descriptive) : Event()
        data class NavigateToMissionDetails(val missionId: String) : Event()
        data object NavigateToRegistration : Event()
        data object NavigateToLegacyRegistration : Event()
        data object NavigateToHelpCenter : Event()
    }
}
