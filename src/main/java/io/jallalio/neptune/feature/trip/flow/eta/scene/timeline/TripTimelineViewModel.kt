/*
 * Turns trip updates into a timeline view state for the trip screen, or cycles through preset
 * preview states when the static timeline flag is on. When live, trip info from the sync source
 * goes to a TripInfoHandler, and boarding state updates flip showBoardingModule. updateViewState
 * reads the stored tripInfo and isDelivered and builds a ViewState from the two progress use
 * cases. The ViewState then derives the flags the layout binds to.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import featureflags.StaticTimelineFeatureFlagSpec
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Punctuality
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import app.trip3.RendezvousStateFlow as GetBoardingModuleUseCase
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.pusher2.PusherSyncSource
import trip.eta.timeline.TripInfoHandler
import app.altatro.ZenteVanStateRepository
import usecase.EstimationProgressUseCase
import usecase.TimelinePickupEtaUseCase
import usecase.TimelineProgressUseCase
import java.util.Date

class TripTimelineViewModel(
    configProvider: SettingsReader,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val getTimelinePickupEta: TimelinePickupEtaUseCase,
    private val getEstimationProgress: EstimationProgressUseCase,
    private val getTimelineProgress: TimelineProgressUseCase,
    getBoardingModule: GetBoardingModuleUseCase,
) : ViewModel() {

    /**
     * Read once at construction, so a later change to the flag has no effect on an existing
     * instance.
     */
    internal val isStaticTimelineEnabled = configProvider.readValue(StaticTimelineFeatureFlagSpec)

    val viewState = MutableLiveData<ViewState>()
    internal var tripInfo: TripInfo? = null
    internal var isDelivered: Boolean = false
    var showBoardingModule: Boolean = true

    internal var collectionJob: Job? = null

    init {
        // With the static timeline on, nothing is subscribed and only the preview states are
        // shown.
        if (isStaticTimelineEnabled) {
            showNextStaticState()
        } else {
            // Both collections run in viewModelScope, so they stop when the ViewModel is cleared;
            // null trip info is dropped before it reaches the handler.
            tripInfoRepository
                .publishedData
                .filterNotNull()
                .onEach(TripInfoHandler(this))
                .launchIn(viewModelScope)
            // distinctUntilChanged keeps an equal repeated state from re-running onBoardingModule
            // and emitting another primary event.
            getBoardingModule.observeRendezvousState().distinctUntilChanged()
                .onEach(::onBoardingModule)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Shows the boarding module only when the rendezvous state is NotAvailable; either boarding or
     * rendezvous content hides it. The primary event is emitted on every distinct state, whatever
     * the result.
     */
    private fun onBoardingModule(result: GetBoardingModuleUseCase.RendezvousState) {
        when (result) {
            is GetBoardingModuleUseCase.RendezvousState.NotAvailable -> true
            is GetBoardingModuleUseCase.RendezvousState.ShowBoardingAuthentication -> false
            is GetBoardingModuleUseCase.RendezvousState.ShowTripRendezvous -> false
        }.let { showBoardingModule = it }
        zenteVanStateRepository.emitPrimaryEvent()
    }

    internal fun updateViewState() {
        // Without trip info there is nothing to show, and the previous view state stays as it is.
        val tripInfo = tripInfo ?: return
        val start = tripInfo.pickupTimeRange.start
        // Before boarding the pickup estimation never lies before the start of the pickup time range
        val pickupEta = when (tripInfo.executionStatus) {
            // Before boarding, a scheduled pickup earlier than or equal to the range start is
            // raised to the start. With a start of 10:00, a pickup of 9:50 or 10:00 gives 10:00,
            // while 10:05 stays 10:05. After boarding, the schedule is used as given and the start
            // is used only when it is missing.
            ExecutionStatus.Committed,
            ExecutionStatus.WalkToPickup -> {
                val pickup = tripInfo.schedule?.pickup
                if (pickup == null || !pickup.after(start)) start else pickup
            }
            else -> tripInfo.schedule?.pickup ?: start
        }
        val delivery = tripInfo.schedule?.delivery

        // Both use cases get the same inputs, so the estimate bar and the timeline bar are placed
        // from one clamped pickup time.
        val pickupEstimationProgress = getEstimationProgress(
            executionStatus = tripInfo.executionStatus,
            pickupEta = pickupEta,
            deliveryTimeRange = tripInfo.deliveryTimeRange,
            deliveryPunctuality = tripInfo.schedule?.deliveryPunctuality,
            deliveryEta = delivery,
        )
        val timelineProgress = getTimelineProgress(
            executionStatus = tripInfo.executionStatus,
            pickupEta = pickupEta,
            deliveryTimeRange = tripInfo.deliveryTimeRange,
            deliveryPunctuality = tripInfo.schedule?.deliveryPunctuality,
            deliveryEta = delivery,
        )
        // If either stage is Unknown, no new state is published and the screen keeps its last
        // value.
        if (pickupEstimationProgress != EstimationProgressUseCase.Progress.Unknown &&
            timelineProgress != TimelineProgressUseCase.Progress.Unknown
        ) {
            // The Unknown branches below are excluded by the guard above, so in practice they
            // never yield BeforePickup. An estimate past the delivery end is drawn as a full delay
            // segment at 100.
            viewState.value = ViewState(
                estimationProgressInStage = when (pickupEstimationProgress) {
                    is EstimationProgressUseCase.Progress.Unknown,
                    is EstimationProgressUseCase.Progress.BeforePickup,
                    -> ViewState.Progress.BeforePickup
                    is EstimationProgressUseCase.Progress.FromPickupToDeliveryStart ->
                        ViewState.Progress.FromPickupToDeliveryStart(pickupEstimationProgress.progress)
                    is EstimationProgressUseCase.Progress.FromDeliveryStartToDeliveryEnd ->
                        ViewState.Progress.FromDeliveryStartToDeliveryEnd(pickupEstimationProgress.progress)
                    is EstimationProgressUseCase.Progress.AfterDeliveryEnd ->
                        ViewState.Progress.FromDeliveryEndToDeliveryDelay(100.0f)
                },
                timelineProgressInStage = when (timelineProgress) {
                    is TimelineProgressUseCase.Progress.Unknown,
                    is TimelineProgressUseCase.Progress.BeforePickup,
                    -> ViewState.Progress.BeforePickup
                    is TimelineProgressUseCase.Progress.FromPickupToDeliveryStart ->
                        ViewState.Progress.FromPickupToDeliveryStart(timelineProgress.progress)
                    is TimelineProgressUseCase.Progress.FromDeliveryStartToDeliveryEnd ->
                        ViewState.Progress.FromDeliveryStartToDeliveryEnd(timelineProgress.progress)
                    is TimelineProgressUseCase.Progress.FromDeliveryEndToDeliveryDelay ->
                        ViewState.Progress.FromDeliveryEndToDeliveryDelay(timelineProgress.progress)
                },
                pickupEstimation = pickupEta,
                deliveryEstimation = delivery,
                deliveryTimeRange = tripInfo.deliveryTimeRange,
                isPickupDelayed = tripInfo.schedule?.pickupPunctuality == Punctuality.Delayed,
                isDeliveryDelayed = tripInfo.schedule?.deliveryPunctuality == Punctuality.Delayed,
                timelineState = when {
                    // Uncommitted is checked first, so an uncommitted trip never shows as
                    // delivered. The delivered state needs both the isDelivered flag and a
                    // Delivered status; the status alone gives CommittedActiveTrip.
                    tripInfo.executionStatus == ExecutionStatus.Uncommitted ->
                        ViewState.TimelineState.UncommittedActiveTrip

                    isDelivered && this.tripInfo?.executionStatus == ExecutionStatus.Delivered ->
                        ViewState.TimelineState.DeliveredTrip

                    else -> ViewState.TimelineState.CommittedActiveTrip
                },
            )
        }
    }

    /**
     * The index moves forward before it is read, so each call shows the next preview item and
     * wraps to 0 after the last. The index lives on TripTimelinePreviewData, so it carries on
     * across ViewModel instances.
     */
    fun showNextStaticState() {
        TripTimelinePreviewData.stateToShow++
        if (TripTimelinePreviewData.stateToShow >= TripTimelinePreviewData.timelineItems.size) {
            TripTimelinePreviewData.stateToShow = 0
        }
        viewState.value = TripTimelinePreviewData.timelineItems[TripTimelinePreviewData.stateToShow]
    }

    data class ViewState(
        val estimationProgressInStage: Progress,
        val timelineProgressInStage: Progress,
        val pickupEstimation: Date,
        val deliveryEstimation: Date?,
        val deliveryTimeRange: TimeRangeOld,
        val isPickupDelayed: Boolean,
        val isDeliveryDelayed: Boolean,
        val timelineState: TimelineState,
    ) {
        /**
         * BeforePickup reports progress 0, and the other stages carry the fraction they were built
         * with.
         */
        sealed class Progress {
            data object BeforePickup : Progress()
            open val progress
                get(): Float = 0.0f

            data class FromPickupToDeliveryStart(override val progress: Float) : Progress()
            data class FromDeliveryStartToDeliveryEnd(override val progress: Float) : Progress()
            data class FromDeliveryEndToDeliveryDelay(override val progress: Float) : Progress()
        }

        sealed class TimelineState {
            data object CommittedActiveTrip : TimelineState()
            data object UncommittedActiveTrip : TimelineState()
            data object DeliveredTrip : TimelineState()
        }

        /**
         * A non-null value means the estimate is still before pickup, and that choice drives the
         * flags below.
         */
        private val boardingProgress get() = estimationProgressInStage as? Progress.BeforePickup
        /**
         * Before pickup, the pickup punctuality decides the delay; afterwards, the delivery
         * punctuality does.
         */
        val isDelayed get() = if (boardingProgress != null) isPickupDelayed else isDeliveryDelayed

        /**
         * These properties are computed once when the state is built, unlike the getters above,
         * which is fine because every field is a val.
         */
        val isDeliveredState = timelineState == TimelineState.DeliveredTrip
        val isUncommittedState = timelineState == TimelineState.UncommittedActiveTrip

        val isBeforePickup = boardingProgress != null
        val isAfterPickup = !isBeforePickup
        /**
         * This flag uses the delivery delay, not the pickup delay. For example, a trip before
         * pickup with an on-time delivery shows the pickup estimate in column 1. If the delivery
         * is delayed, it uses column 2 and shows delivery progress instead.
         */
        val isBeforePickupOnTime = isBeforePickup && !isDeliveryDelayed

        val showPickupEstimate = isBeforePickupOnTime
        val progressColumn = if (showPickupEstimate) 1 else 2
        val isDeliveryDelayedFlag = isDeliveryDelayed
        val showDeliveryProgress = isBeforePickup && isDeliveryDelayed
        val isNotDeliveredState = !isDeliveredState
        val isNotDeliveredFlag = !isDeliveredState
        val isDeliveredFlag = isDeliveredState
    }
}
