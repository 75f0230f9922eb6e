/*
 * Routes a click to the scheduling view model according to the action code fixed at construction.
 * The host is cast to the binding and its view model is read at click time, so a null view model
 * makes the click a no-op. The today and tomorrow actions rebuild the current selection's dateTime
 * around today's date or the next day's. The found-time action requests a trip with the current
 * TimeSet selection.
 */
package app.scheduling

import android.view.View
import app.action2.Action2
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import scheduling.databinding.SchedulingBinding

class SchedulingClickListener(
    private val host: SchedulingClickHost,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The host must be a SchedulingBinding; any other host throws ClassCastException on
        // click.
        val binding: SchedulingBinding = host as SchedulingBinding
        val model = binding.mViewModel
        when (action) {
            ACTION_SELECT_DEPARTURE -> model?.setSelectionMode(SchedulingViewModel.ViewState.SelectionMode.Departure)
            ACTION_SELECT_ARRIVAL -> model?.setSelectionMode(SchedulingViewModel.ViewState.SelectionMode.Arrival)
            ACTION_SELECT_TODAY -> model?.apply {
                val currentDate = state.value!!.selection
                val isTimeSelectionToday = currentDate is TemporalPhase.Today

                // Analytics fire only when the day actually changes; tapping today while already
                // Today still reselects the date but tracks no event.
                if (!isTimeSelectionToday) {
                    analyticsHelper.trackEvent(Action2.ActionSelectToday)
                }

                selectDate(currentDate.dateTime.with(dateTimeHelper.today()))
            }
            ACTION_SELECT_TOMORROW -> model?.apply {
                val currentDate = state.value!!.selection
                val isTimeSelectionTomorrow = currentDate is TemporalPhase.Tomorrow

                if (!isTimeSelectionTomorrow) {
                    analyticsHelper.trackEvent(Action2.ActionSelectTomorrow)
                }

                selectDate(currentDate.dateTime.with(dateTimeHelper.today().plusDays(1)))
            }
            ACTION_SELECT_TIME -> model?.apply {
                val currentDate = state.value!!.selection
                // Wraps the current selection's hour and minute in a one-shot Event for whoever
                // observes events.
                events.value = Event(
                    SchedulingViewModel.UiEvent.SelectTime(currentDate.dateTime.hour, currentDate.dateTime.minute)
                )
            }
            ACTION_REQUEST_WITH_FOUND_TIME -> model?.apply {
                alternativeTimes = null
                // This action assumes the state is TimeSet; any other state throws
                // ClassCastException, and a null state throws NullPointerException.
                val timeSet = state.value as SchedulingViewModel.ViewState.TimeSet
                val selectionTime = timeSet.selection
                requestTrip(
                    selectionMode = state.value!!.selectionMode,
                    selection = selectionTime,
                    previousTripId = null,
                )
            }
        }
    }

    interface SchedulingClickHost

    companion object {
        /**
         * onClick matches on these codes, and an unknown code does nothing.
         */
        const val ACTION_SELECT_DEPARTURE = 1
        const val ACTION_SELECT_ARRIVAL = 2
        const val ACTION_SELECT_TODAY = 3
        const val ACTION_SELECT_TOMORROW = 4
        const val ACTION_SELECT_TIME = 5
        const val ACTION_REQUEST_WITH_FOUND_TIME = 6
    }
}
