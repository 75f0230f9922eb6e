/*
 * Awaits the repository's sign-out and logs any failure caught by runCatching. It then emits
 * NavigateUp whether or not sign-out succeeded.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.NavigationEvent
import kotlinx.coroutines.rx3.await
import logging.Logger

suspend fun AuthenticationEmailViewModel.signOutOnEmailSceneCoroutine() {
  val result =
      runCatching {
        // Suspends until the sign-out task completes.
        authenticationRepository.signOut().await()
      }
  result.onFailure { Logger.e(it, "AuthFlow - EmailScene: Error during sign out") }
  events.value = Event(NavigationEvent.NavigateUp)
}
