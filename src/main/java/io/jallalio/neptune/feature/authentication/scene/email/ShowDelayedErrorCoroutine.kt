/*
 * After a three-second pause, sets the email error flag. The InvalidEmailError event is emitted
 * only when the state is loaded and the flag was not already set, so later calls do not notify
 * again.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.NavigationEvent
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState
import kotlinx.coroutines.delay

suspend fun AuthenticationEmailViewModel.showDelayedErrorCoroutine() {
  delay(3000L)
  val currentState = state.value as? ViewState.Loaded
  if (currentState != null && !currentState.showEmailHasError) {
    events.value = Event(NavigationEvent.ShowError.InvalidEmailError)
  }
  setState { copy(showEmailHasError = true) }
}
