/*
 * Observer that writes every LiveData emission into a Compose MutableState.
 */
package app.compose.livedata

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class LiveDataValueObserver(val state: MutableState<Any?>) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    state.value = value
  }
}
