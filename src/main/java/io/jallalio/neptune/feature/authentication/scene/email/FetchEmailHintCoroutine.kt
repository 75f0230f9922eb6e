/*
 * Waits one second, then stores getEmailHint's suggestion for the given email as the state's hint.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import kotlinx.coroutines.delay

suspend fun AuthenticationEmailViewModel.fetchEmailHintCoroutine(email: String) {
  delay(1000L)
  val hint = getEmailHint.suggestHint(email)
  setState { copy(emailHint = hint) }
}
