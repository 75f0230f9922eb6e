/*
 * Carries the verification code submitted for a login-flow session.
 */
package io.jallalio.neptune.feature.customer.client.model

data class LoginFlowSubmitCodeRequest(
  val session: String,
  val code: String,
)
