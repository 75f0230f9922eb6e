package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposes the LifecycleEventObserver from the [lifecycleOwner] when this disposable is disposed.
 *
 * @param lifecycleOwner The lifecycle owner to use for the lifecycle.
 * @param observer The observer to dispose from the [lifecycleOwner].
 */
class ObserverDisposable(
  val lifecycleOwner: LifecycleOwner,
  val observer: LifecycleEventObserver,
) : DisposableEffectResult {

  /**
   * Runs when the effect leaves composition or its key changes, so the lifecycle stops calling the
   * observer.
   */
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
