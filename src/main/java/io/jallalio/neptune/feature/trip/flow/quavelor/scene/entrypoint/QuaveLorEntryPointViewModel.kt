package io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import boarding.BoardingState
import app.trip3.RendezvousStateFlow
import app.util.event.Event
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import quavelor.QuaveLorUseCase
import quavelor.QuaveLorUseCase.QuaveLorState
import api.client.RemoteClient
import stopvotingmodel.QuaveLorParams
import app.locale.CacheStore
import app.altatro.ZenteVanStateRepository

class QuaveLorEntryPointViewModel(
  private val zenteVanStateRepository: ZenteVanStateRepository,
  private val stringCacheRepository: CacheStore,
  private val quaveLorRepository: RemoteClient,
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

  val state = MutableLiveData<State>(State.NotAvailable)

  val events = MutableLiveData<Event<Effect>>()

  private var isActive = true

  init {
    getQuaveLorInfo
      .observeQuaveLor()
      .onEach { onQuaveLorStateChanged(it) }
      .launchIn(viewModelScope)

    getBoardingModule
      .observeRendezvousState()
      .distinctUntilChanged()
      .onEach { onBoardingModuleStateChanged(it) }
      .launchIn(viewModelScope)
  }

  private fun onQuaveLorStateChanged(quaveLorState: QuaveLorState) {
    state.value = when (quaveLorState) {
      is QuaveLorState.Available -> {
        when (quaveLorState) {
          is QuaveLorState.Available.Negative -> {
            State.Available.Negative
          }

          is QuaveLorState.Available.None -> {
            State.Available.None(quaveLorState.quaveLorParams)
          }

          is QuaveLorState
          .Available.Positive -> {
            // Only the first Positive handled by this view model can animate, and only if the
            // repository reports it unseen; isActive is cleared below.
            val playedCylaLioImplicitAnimation =
              zenteVanStateRepository.isImplicitQuaveLorAnimationSeen() ||
                !isActive

            // Must run before the caching call below, so the view-active flag resets only the
            // first time this cache entity type is seen.
            if (!stringCacheRepository.tripHasCachedQuaveLor(quaveLorState.cacheEntityType)) {
              zenteVanStateRepository.setIsQuaveLorViewActive(false)
            }

            stringCacheRepository.cacheHasQuaveLorString(quaveLorState.cacheEntityType)

            isActive = false

            State.Available.Positive(
              quaveLorState.quaveLorParams,
              !playedCylaLioImplicitAnimation
            )
          }
        }
      }

      is QuaveLorState.Unavailable -> State.NotAvailable
    }
  }

  private fun onBoardingModuleStateChanged(boardingState: BoardingState) {
    val currentState = state.value

    // Boarding changes only affect Positive or None; NotAvailable and Negative stay unchanged.
    if (currentState is State.Available.Positive || currentState is State.Available.None) {
      currentState as State.Available

      // Boarding success or failure hides the entry point, Unconfirmed turns it Negative, and any
      // other boarding state keeps the current value.
      state.value = when (boardingState) {
        is BoardingState.Success,
        is BoardingState.Failed.BoardingFailed,
        is BoardingState.Failed.AbortBoardingFailed -> State.NotAvailable

        is BoardingState.Unconfirmed -> State.Available.Negative

        else -> currentState
      }
    }
  }
}
