package io.jallalio.neptune.feature.authentication.scene.email

import coroutine.bridge.ResumingObserver
import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.NavigationEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import safecall.runCatchingSuspend

suspend fun AuthenticationEmailViewModel.signOutOnEmailSceneCoroutine() {
  val result =
      runCatchingSuspend {
        val signOutTask = authenticationRepository.signOut()
        // Suspends until the sign-out task reports back through its observer.
        suspendCancellableCoroutine<Unit> { cont -> signOutTask.observe(ResumingObserver(cont)) }
      }
  // A failed sign-out is only logged. Navigation up happens either way.
  result.onFailure { Logger.e(it, "AuthFlow - EmailScene: Error during sign out") }
  events.emit(Event(NavigationEvent.NavigateUp))
}
