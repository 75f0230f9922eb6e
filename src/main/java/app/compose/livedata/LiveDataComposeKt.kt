/*
 * Turns a MutableLiveData into Compose state. The state is created once, and then a
 * lifecycle-bound observer copies each emitted value into it until the effect is disposed.
 */
package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.MutableLiveData

@Composable
fun MutableLiveData<Any?>.observeAsStateWithInitial(initial: Any?): MutableState<Any?> {
  val owner = LocalLifecycleOwner.current

  // Built once. isInitialized separates a stored null from a value that was never set, so initial
  // is used only in the second case.
  val state = remember {
    val initialValue = when {
      isInitialized -> value
      else -> initial
    }
    mutableStateOf(initialValue)
  }

  DisposableEffect(this, owner) {
    val observer = LiveDataValueObserver(state)
    observe(owner, observer)
    LiveDataDisposable(this@observeAsStateWithInitial, observer)
  }

  return state
}

@Composable
fun MutableLiveData<Any?>.observeAsState(): MutableState<Any?> {
  return observeAsStateWithInitial(value)
}
