/*
 * Decides whether prebooking is enabled and publishes a navigation action when the prebook button
 * is clicked. In init it combines repository state with the seat-count flow into viewState, and it
 * launches the scheduling-completion flow. Both collections run in viewModelScope, so they stop
 * when the view model is cleared.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import schedulingstate.UpdateTripFlowStateWhenSchedulingCompleted
import trip.booking.flow.TripPreferencesHolder
import app.action2.Action
import app.altatro.ZenteVanStateRepository

class SollaVanViewModel(
  private val analyticsHelper: Analytics,
  private val zenteVanStateRepository: ZenteVanStateRepository,
  seatCountPossibleForRequestTrip: TripPreferencesHolder,
  updateZenteVanStateWhenSchedulingCompleted: UpdateTripFlowStateWhenSchedulingCompleted,
) : ViewModel() {

  val viewState = MutableStateFlow(ViewState())

  val viewActionEvent = MutableStateFlow<Event<ViewAction>?>(null)

  init {
    // combine emits only after both flows have emitted at least once, and prebooking is enabled
    // only when both values are true. For example, available prebooking with an impossible seat
    // count gives false.
    combine(
      zenteVanStateRepository.zenteVanState,
      seatCountPossibleForRequestTrip(),
    ) { zenteVanState, isSeatCountPossible ->
      zenteVanState.isPrebookingAvailable && isSeatCountPossible
    }
      .onEach { isPrebookEnabled -> viewState.value = ViewState(isPrebookEnabled = isPrebookEnabled) }
      .launchIn(viewModelScope)

    // This flow is launched only for its side effects, and its values are not used here.
    updateZenteVanStateWhenSchedulingCompleted()
      .launchIn(viewModelScope)
  }

  fun onPrebookClicked() {
    analyticsHelper.trackEvent(Action.ActionOpenScheduling)
    // The analytics event is tracked before the action is published.
    viewActionEvent.value = Event(ViewAction.SchedulePrebooking)
  }

  sealed class ViewAction {
    data object SchedulePrebooking : ViewAction()
  }

  data class ViewState(
    val isPrebookEnabled: Boolean = false,
  )
}
