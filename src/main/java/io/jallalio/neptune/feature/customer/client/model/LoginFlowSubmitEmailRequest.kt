/*
 * Carries the email address submitted for a login-flow session.
 */
package io.jallalio.neptune.feature.customer.client.model

data class LoginFlowSubmitEmailRequest(
  val session: String,
  val email: String
)
