/*
 * Removes the observer from the LiveData when Compose disposes the effect that registered it.
 */
package app.compose.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataDisposable(val liveData: LiveData<Any?>, observer: LiveDataValueObserver) :
  DisposableEffectResult {
  val observer: Observer<Any?> = observer

  override fun dispose() {
    liveData.removeObserver(observer)
  }
}
