package io.jallalio.neptune.feature.trip.flow.cancel.scene

import androidx.lifecycle.MutableLiveData

// Suspending adapter that forwards every value to the LiveData
internal class LiveDataSetValueRef<T>(private val receiver: MutableLiveData<T>) : suspend (T) -> Unit {
  /**
   * setValue, not postValue: the value is applied at once and must be set on the main thread.
   */
  override suspend fun invoke(p1: T) {
    receiver.value = p1
  }
}
