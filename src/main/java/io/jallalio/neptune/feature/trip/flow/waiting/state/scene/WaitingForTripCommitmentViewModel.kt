/*
 * Drives the waiting-for-commitment screen with one LiveData state that two coroutines in
 * viewModelScope update. One rotates through four slides every eight seconds. The other combines
 * the published trip info with a walking duration from DallaToFlow, estimates the minutes until
 * pickup and stores them with the delivery time range. Each update copies the current state, so
 * slide changes and trip updates keep each other's fields.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import app.dallato.DallaToDeps
import app.dallato.DallaToFlow
import app.pusher2.PusherSyncSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.trip3.PickupTimeEstimator

class WaitingForTripCommitmentViewModel internal constructor(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    getWalkingToDestinationDuration: DallaToDeps,
    private val computeMinutesUntilAdjustedPickupEta: PickupTimeEstimator,
) : ViewModel() {

    data class Slide(
        @StringRes val titleId: Int,
        @DrawableRes val imageId: Int,
    )

    private var slideIndex = 0
    private var job: Job? = null

    val slides: List<Slide> = listOf(
        Slide(
            titleId = R.string.waitingForTripCommitment_slide01,
            imageId = R.drawable.waiting_for_trip_commitment_slide01,
        ),
        Slide(
            titleId = R.string.waitingForTripCommitment_slide02,
            imageId = R.drawable.waiting_for_trip_commitment_slide02,
        ),
        Slide(
            titleId = R.string.waitingForTripCommitment_slide03,
            imageId = R.drawable.waiting_for_trip_commitment_slide03,
        ),
        Slide(
            titleId = R.string.waitingForTripCommitment_slide04,
            imageId = R.drawable.waiting_for_trip_commitment_slide04,
        ),
    )

    /**
     * imageId is taken from the slide whenever a state is built, including through copy, so it
     * always matches the slide shown.
     */
    data class ViewState(
        val pickUpStartInMin: Long,
        val deliveryTimeRange: TimeRangeOld?,
        val slide: Slide,
    ) {
        @DrawableRes
        val imageId: Int = slide.imageId
    }

    /**
     * Initial state before any trip data: pickup in 0 minutes, no delivery range, first slide.
     */
    val pickUpState = MutableLiveData(
        ViewState(
            pickUpStartInMin = 0,
            deliveryTimeRange = null,
            slide = slides.first()
        )
    )

    sealed class SlideLayoutState {
        data class CalculateSlideLayoutMaximumHeight(
            val slides: List<Slide>
        ) : SlideLayoutState()
    }

    /**
     * Set once with the whole slide list, so the view gets every slide at the start; nothing here
     * changes it later.
     */
    val slideLayoutState = MutableLiveData<SlideLayoutState>(
        SlideLayoutState.CalculateSlideLayoutMaximumHeight(
            slides = slides
        )
    )

    init {
        job?.cancel(null)
        // Rotates the shown slide
        job = viewModelScope.launch {
                // Runs until viewModelScope is cancelled when the view model is cleared.
                while (true) {
                    delay(8.seconds)
                    // With four slides the index goes 0, 1, 2, 3 and back to 0, one step every
                    // eight seconds.
                    slideIndex = (slideIndex + 1) % slides.size
                    pickUpState.value?.let { currentState ->
                        pickUpState.value = currentState.copy(slide = slides[slideIndex])
                    }
                }
            }

        val tripInfo = tripInfoRepository.publishedData
        // Walking duration derived from the trip info held by the use case
        val dallaTo = DallaToFlow(
            getWalkingToDestinationDuration.tripInfoRepository.publishedData,
            getWalkingToDestinationDuration,
        ).flowOn(getWalkingToDestinationDuration.defaultDispatcher)

        // States that can't be computed yet (null) are skipped
        combine(tripInfo, dallaTo) { info: TripInfo?, duration: DallaTo? ->
                        if (info == null || duration == null) {
                            // Null while either input is missing; filterNotNull skips it, so the
                            // previous state stays in place.
                            null
                        } else {
                            val pickupStartInMin = computeMinutesUntilAdjustedPickupEta.estimatePickupTime(info)
                            // Built from the current value so the slide shown is kept; a negative
                            // estimate is clamped, so -3 minutes is shown as 0.
                            pickUpState.value?.copy(
                                pickUpStartInMin = if (pickupStartInMin < 0) 0 else pickupStartInMin,
                                deliveryTimeRange = info.deliveryTimeRange,
                            )
                        }
                    }
            .filterNotNull()
            .onEach { pickUpState.value = it }
            .launchIn(viewModelScope)
    }
}
