package app.lifecycle

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 *  A wrapper for a LifecycleEventObserver, which calls the onEvent lambda when an event is
 *  observed.
 *
 *  @param event The specific event to use this observer for.
 *  @param currentOnEvent The lambda to be invoked when an event matches [event]
 */
class EventObserver(
  private val event: Lifecycle.Event,
  private val currentOnEvent: State<() -> Unit>,
) : LifecycleEventObserver {

  /**
   * Fires only for the one configured event; every other lifecycle event passes through without
   * effect.
   */
  override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
    if (lifecycleEvent == event) {
      // Reads the State on each event, so the newest lambda runs, not the one present at creation.
      currentOnEvent.value.invoke()
    }
  }
}
