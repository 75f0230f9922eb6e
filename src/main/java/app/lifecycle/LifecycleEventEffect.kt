package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 *  Observes a given [lifecycleOwner]'s Lifecycle for [event] and invokes [onEvent]
 *  when it is observed.
 *
 * @param event The specific event to use this observer for.
 * @param lifecycleOwner The lifecycle owner to observe [event] for.
 * @param onEvent The lambda that will be called when [event] is observed on the [lifecycleOwner].
 */
@Composable
fun LifecycleEventEffect(
  event: Lifecycle.Event,
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  onEvent: () -> Unit,
) {
  // Fails fast on ON_DESTROY, since such an observer would already be removed and never run.
  require(event != Lifecycle.Event.ON_DESTROY) {
    "LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, " +
      "since Compose disposes of the composition before ON_DESTROY observers are invoked."
  }

  // Lets the observer call the newest onEvent without removing and re-adding it on every
  // recomposition.
  val currentOnEvent = rememberUpdatedState(onEvent)

  // If `lifecycleOwner` changes, dispose and reset the effect
  DisposableEffect(lifecycleOwner) {
    // Only lifecycleOwner is a key, so the observer keeps the event it was built with.
    val observer = EventObserver(event, currentOnEvent = currentOnEvent)

    // A newly added observer gets catch-up events up to the current state, so onEvent may run
    // immediately.
    lifecycleOwner.lifecycle.addObserver(observer)
    ObserverDisposable(
      lifecycleOwner = lifecycleOwner,
      observer = observer,
    )
  }
}
