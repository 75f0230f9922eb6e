/*
 * Drives a screen where the user picks a departure or arrival time and requests a prebooked trip.
 * Screen state is a LiveData of three ViewState variants, and one-shot UI actions are posted as
 * Event-wrapped UiEvents. selectDate and setSelectionMode edit the state only while it is
 * TimeUnset or TimeSet, and throw once requestTrip has switched it to OfferLoading. requestTrip
 * reads the trip parameters once and calls the use case. Success activates a flag and navigates
 * back. Every error restores TimeSet and then either offers alternative departures (kept in
 * alternativeTimes) or shows a mapped error message.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.action2.Action2
import app.animation.NonNullObserver
import app.flag.FlagController
import app.zalronor.RequestTripErrorMapper
import app.time.TemporalPhaseResolver
import app.time.ZonedDateTimeHelper
import app.util.event.Event
import app.util3.SafeRunner
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SelectedTime
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.TripRequestErrorPayload
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import logging.Logger
import trip.booking.flow.RequestTripUseCase
import trip.booking.flow.TripParamsCombiner
import kotlinx.coroutines.flow.first

class SchedulingViewModel(
    val analyticsHelper: Analytics,
    val dateTimeHelper: ZonedDateTimeHelper,
    private val temporalPhaseTimeHelper: TemporalPhaseResolver,
    private val schedulingCompletedRepository: FlagController,
    private val getRequiredRequestTripInput: TripParamsCombiner,
    private val requestTrip: RequestTripUseCase,
    private val requestTripErrorMessageResolver: RequestTripErrorMapper
) : ViewModel() {

    /**
     * The screen starts as TimeUnset in Departure mode, with the phase of the current instant
     * taken from the resolver's own clock.
     */
    val state = MutableLiveData<ViewState>(
        ViewState.TimeUnset(
            selectionMode = ViewState.SelectionMode.Departure,
            selection = temporalPhaseTimeHelper.phaseOf(temporalPhaseTimeHelper.clockProvider.clock.instant())
        )
    )

    /**
     * The current selection mode is kept and the phase is recomputed from date. The !! relies on
     * state starting with a value, and the shown code only ever sets non-null states.
     */
    fun toTimeSet(date: ZonedDateTime): ViewState.TimeSet {
        return ViewState.TimeSet(state.value!!.selectionMode, temporalPhaseTimeHelper.phaseOfDateTime(date))
    }

    val events = MutableLiveData<Event<UiEvent>>()

    sealed class ViewState {
        sealed interface SelectionMode {
            data object Departure : SelectionMode
            data object Arrival : SelectionMode
        }

        abstract val selectionMode: SelectionMode
        abstract val selection: TemporalPhase

        data class TimeUnset(
            override val selectionMode: SelectionMode,
            override val selection: TemporalPhase
        ) : ViewState()

        data class TimeSet(
            override val selectionMode: SelectionMode,
            override val selection: TemporalPhase
        ) : ViewState()

        data class OfferLoading(
            override val selectionMode: SelectionMode,
            override val selection: TemporalPhase
        ) : ViewState()
    }

    /**
     * Logs every state change. It is registered with observeForever because the ViewModel has no
     * lifecycle owner, so it must be removed by hand in onCleared.
     */
    private val stateObserver = NonNullObserver<ViewState> { viewState ->
        Logger.verbose(
            when (viewState) {
                is ViewState.TimeUnset -> "Current set date: ${viewState.selection}"
                is ViewState.TimeSet -> "Current set date + time: ${viewState.selection}"
                is ViewState.OfferLoading -> "Current set date + time: ${viewState.selection}"
            }
        )
    }

    init {
        // observeForever delivers the current value at once, so the initial TimeUnset is logged
        // here too.
        state.observeForever(stateObserver)
    }

    override fun onCleared() {
        state.removeObserver(stateObserver)
    }

    /**
     * TimeUnset stays TimeUnset with the new phase, so picking a date never promotes it to
     * TimeSet. TimeSet is rebuilt with the same mode. OfferLoading or any other state throws.
     */
    fun selectDate(date: ZonedDateTime) {
        when (val data = state.value) {
            is ViewState.TimeUnset -> state.setValue(
                data.copy(
                    selection = temporalPhaseTimeHelper.phaseOfDateTime(date)
                )
            )
            is ViewState.TimeSet -> state.setValue(toTimeSet(date))
            else -> throw IllegalArgumentException("Can't handle $data when selectDate")
        }
    }

    /**
     * Only the mode changes. TimeUnset is copied, and TimeSet is rebuilt around its existing
     * phase. During OfferLoading the call throws.
     */
    fun setSelectionMode(newSelectionMode: ViewState.SelectionMode) {
        when (val data = state.value) {
            is ViewState.TimeUnset -> state.setValue(
                data.copy(selectionMode = newSelectionMode)
            )
            is ViewState.TimeSet -> {
                val timeSet = data.selection
                state.setValue(
                    ViewState.TimeSet(
                        selectionMode = newSelectionMode,
                        selection = timeSet
                    )
                )
            }
            else -> throw IllegalArgumentException("Can't handle $data when setSelectionMode")
        }
    }

    sealed class UiEvent {
        data class SelectTime(
            val currentSelectedHour: Int,
            val currentSelectedMinute: Int
        ) : UiEvent()

        /**
         * The title and description maps are passed straight through from the error payload. The
         * dismiss button falls back to the default cancel string.
         */
        data class ShowAlternativeDepartures(
            val title: Map<String, String>,
            val description: Map<String, String>,
            val alternativeDepartures: List<TemporalPhase>,
            @StringRes val dismissButtonResId: Int = R.string.scheduling_alternativeDeparture_cancelButton
        ) : UiEvent()

        data class ShowRequestTripError(
            @StringRes val titleResId: Int,
            @StringRes val descriptionResId: Int
        ) : UiEvent()

        data object NavigateBack : UiEvent()
    }

    data class AlternativeTimesDataHolder(
        val departures: List<TemporalPhase>,
        val previousTripId: String
    )

    /**
     * Written only when a failed request carries a non-empty list of alternative times. It holds
     * the mapped phases and the payload's trip id, and it stays readable from outside the
     * ViewModel.
     */
    var alternativeTimes: AlternativeTimesDataHolder? = null

    fun requestTrip(
        selectionMode: ViewState.SelectionMode,
        selection: TemporalPhase,
        previousTripId: String?
    ) {
        // Switching to OfferLoading before launching makes selectDate and setSelectionMode reject
        // input while the request runs. The mode stored here is the one that toTimeSet later
        // reuses.
        state.setValue(
            ViewState.OfferLoading(
                selectionMode = selectionMode,
                selection = selection
            )
        )
        viewModelScope.launch {
            // Any exception from reading the params or calling the use case reaches onFailure.
            // There it is handled as RequestTripResult.Error.Unknown together with the throwable.
            SafeRunner.runCatchingSuspend {
                // Only the first combined parameter value is used; later emissions are ignored.
                val params = getRequiredRequestTripInput.createResultFlow()
                    .first()

                analyticsHelper.trackEvent(Action2.ActionRequestPrebookingOffer)
                // The same instant is sent either way. The selection mode alone decides whether it
                // counts as a departure or an arrival time.
                val instant = selection.dateTime.toInstant()
                // The qualifier makes the call go to the injected use case property rather than to
                // this method of the same name.
                this@SchedulingViewModel.requestTrip.requestTrip(
                    origin = params.origin,
                    destination = params.destination,
                    seatInfo = params.seatInfo,
                    extendedWalkingTime = params.extendedWalkingTime,
                    selectedTime = when (selectionMode) {
                        is ViewState.SelectionMode.Departure -> SelectedTime.SelectedDeparture(instant)
                        is ViewState.SelectionMode.Arrival -> SelectedTime.SelectedArrival(instant)
                    },
                    referrerId = params.referrerId,
                    tripId = previousTripId
                )
            }.fold(onSuccess = { result ->
                Logger.debug("Request prebooking trip result = $result")

                when (result) {
                    is RequestTripResult.Error -> {
                        // No throwable exists on this path, so only the message is logged.
                        handleRequestTripError(result, selection, null)
                    }
                    is RequestTripResult.Success -> {
                        Logger.debug("Request prebooking trip success result = $result")
                        // The scheduling-completed flag is activated before the back navigation
                        // event is posted.
                        schedulingCompletedRepository.activate()
                        events.setValue(Event(UiEvent.NavigateBack))
                    }
                    is RequestTripResult.KillSwitchActive -> {
                        // Logged, and the selection is restored as TimeSet. No event is sent in this branch.
                        Logger.warn("Illegal result = $result happened from prebooking flow")
                        state.setValue(toTimeSet(selection.dateTime))
                    }
                }
            }, onFailure = { error ->
                handleRequestTripError(RequestTripResult.Error.Unknown(), selection, error)
            })
        }
    }

    private fun handleRequestTripError(
        result: RequestTripResult.Error,
        selection: TemporalPhase,
        throwable: Throwable?
    ) {
        // When a throwable is present, the error is logged with it. Otherwise only the message is
        // logged. Both carry the canonical class name of the error result.
        throwable
            ?.also {
                Logger.error(
                    it,
                    "Could not get request prebooking trip: result = ${result::class.java.canonicalName}"
                )
            } ?: Logger.error(
            "Could not get request prebooking trip: result = ${result::class.java.canonicalName}"
        )
        // This restores TimeSet with the requested phase and the mode stored by OfferLoading. For
        // example, an Arrival request comes back as TimeSet(Arrival, same phase). Next, a payload
        // of alternative times with at least one entry yields ShowAlternativeDepartures. Any other
        // payload, or an empty list, falls through to the generic mapped error.
        state.setValue(toTimeSet(selection.dateTime))

        (result.payload as? TripRequestErrorPayload.AlternativeTimesPayload)
            ?.takeIf { it.alternativeTimes.isNotEmpty() }
            ?.let {
                // Each offered time is converted with phaseOf, the same mapping used for the
                // initial state.
                val alternativeDepartures = it.alternativeTimes.map { it ->
                    temporalPhaseTimeHelper.phaseOf(
                        it
                    )
                }
                // This replaces any earlier holder with the new phases and the trip id from the
                // payload.
                alternativeTimes = AlternativeTimesDataHolder(alternativeDepartures, it.tripId)
                events.setValue(
                    Event(
                        UiEvent.ShowAlternativeDepartures(
                            title = it.title,
                            description = it.description,
                            alternativeDepartures = alternativeDepartures
                        )
                    )
                )
            } ?: run {
            // No alternative times offered: show a generic error message instead.
            requestTripErrorMessageResolver.toErrorMessage(result)
                .let { error ->
                    events.setValue(
                        Event(
                            UiEvent.ShowRequestTripError(
                                error.titleResId,
                                error.descriptionResId
                            )
                        )
                    )
                }
        }
    }
}
