/*
 * Carries the session and the first and last name submitted together.
 */
package io.jallalio.neptune.feature.customer.client.model

data class LoginFlowSubmitNameRequest(
    val session: String,
    val firstName: String,
    val lastName: String,
)
