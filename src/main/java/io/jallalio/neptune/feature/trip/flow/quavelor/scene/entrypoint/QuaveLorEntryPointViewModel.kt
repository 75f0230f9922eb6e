/*
 * Keeps a LiveData entry-point state in step with two flows started in init: the use case's state
 * stream and the boarding stream. Each use case state is mapped onto the view model's own State,
 * while a Positive state already held is kept as it is. animate() moves None to Positive with the
 * animation on, then launches a submission that is given the view model itself and a request built
 * from the params. openBottomSheet() only posts a one-shot navigation effect, and a confirmed
 * boarding hides a Positive or None entry point.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trip.boarding.BoardingState
import app.trip3.RendezvousStateFlow
import app.trip3.RendezvousStateFlow.RendezvousState
import app.util.event.Event
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import quavelor.QuaveLorUseCase
import quavelor.QuaveLorUseCase.QuaveLorState
import app.cylalio.CylaLioRepository as RemoteClient
import app.cylalio.model.CylaLioRequest
import app.cylalio.model.Feedback
import app.quavelor.entrypoint.SubmitCylaLioAction
import stopvotingparams.QuaveLorParams
import app.locale.CacheStore
import app.altatro.ZenteVanStateRepository

class QuaveLorEntryPointViewModel(
  private val zenteVanStateRepository: ZenteVanStateRepository,
  internal val stringCacheRepository: CacheStore,
  internal val quaveLorRepository: RemoteClient,
  getQuaveLorInfo: QuaveLorUseCase,
  getBoardingModule: RendezvousStateFlow
) : ViewModel() {

  sealed interface State {
    data object NotAvailable : State

    sealed class Available : State {
      data class Positive(
        val quaveLorParams: QuaveLorParams?,
        val shouldPlayAnimation: Boolean
      ) : Available()

      data class None(val quaveLorParams: QuaveLorParams) : Available()

      data object Negative : Available()
    }
  }

  sealed interface Effect {
    data object NavigateToNegativeQuaveLor : Effect

    data object ShowCylaLioSuccess : Effect

    data object ShowCylaLioError : Effect
  }

  /**
   * Starts as NotAvailable until the use case first emits; both collectors and animate() write it
   * on the main thread that viewModelScope runs on.
   */
  val state = MutableLiveData<State>(State.NotAvailable)

  /**
   * Every call wraps the effect in a fresh Event, so the same effect posted twice still arrives as
   * a new value.
   */
  val events = MutableLiveData<Event<Effect>>()

  var isActive = true
    private set

  /**
   * Both collectors live until the view model is cleared, and neither waits for the other, so a
   * boarding update that arrives while the state is NotAvailable or Negative leaves it unchanged.
   */
  init {
    getQuaveLorInfo
      .observeQuaveLor()
      .onEach { onQuaveLorStateChanged(it) }
      .launchIn(viewModelScope)

    // distinctUntilChanged skips repeated equal rendezvous states, so the boarding check runs only
    // when the state actually changes.
    getBoardingModule
      .observeRendezvousState()
      .distinctUntilChanged()
      .onEach { onBoardingModuleStateChanged(it) }
      .launchIn(viewModelScope)
  }

  private fun onQuaveLorStateChanged(quaveLorState: QuaveLorState) {
    state.value = when (quaveLorState) {
      is QuaveLorState.Available -> {
        // For example, after animate() has set Positive(params, true), a Positive emission keeps
        // that value, while coming from None or NotAvailable it yields Positive(null, false).
        when (quaveLorState) {
          is QuaveLorState.Available.Negative -> {
            State.Available.Negative
          }

          is QuaveLorState.Available.None -> {
            State.Available.None(quaveLorState.quaveLorParams)
          }

          is QuaveLorState
          .Available.Positive -> {
            // A Positive state already shown (a vote cast here) keeps its params and animation.
            state.value as? State.Available.Positive ?: State.Available.Positive(null, false)
          }
        }
      }

      is QuaveLorState.NotAvailable -> State.NotAvailable
    }
  }

  /**
   * The positive vote (the animation's click): shown at once, then sent; a failed vote goes back to
   * None (SubmitCylaLioAction).
   */
  fun animate() {
    // Acts only from None, which carries non-null params; once the first tap has set Positive,
    // later taps return here and send nothing.
    val current = state.value as? State.Available.None ?: return
    val params = current.quaveLorParams
    // The state is set before the launch, so the UI switches at once whatever the submission does.
    state.value = State.Available.Positive(params, true)
    // The submission runs in viewModelScope, so it is cancelled if the view model is cleared
    // first.
    viewModelScope.launch {
      SubmitCylaLioAction(
        this@QuaveLorEntryPointViewModel,
        CylaLioRequest(
          tripId = params.tripId,
          stopId = params.pickupStopId,
          timestamp = params.serviceAreaId,
          feedback = Feedback.PositiveFeedback,
        )
      )()
    }
  }

  /**
   * The negative vote (the image's click) opens the negative stop vote.
   */
  fun openBottomSheet() {
    events.value = Event(Effect.NavigateToNegativeQuaveLor)
  }

  private fun onBoardingModuleStateChanged(rendezvousState: RendezvousState) {
    // The boarding module's state is its boarding authentication, when it shows one.
    val boardingState = (rendezvousState as? RendezvousState.ShowBoardingAuthentication)?.boardingAuthenticationStatus
    val currentState = state.value

    // NotAvailable and Negative are never changed by boarding updates.
    if (currentState is State.Available.Positive || currentState is State.Available.None) {
      currentState as State.Available

      // A confirmed boarding hides the entry point; any other boarding state keeps the current value.
      state.value = when (boardingState) {
        is BoardingState.Confirmed -> State.NotAvailable

        else -> currentState
      }
    }
  }
}
