/*
 * Three states a continue button can be in: disabled, idle, or in progress.
 */
package io.jallalio.neptune.feature.authentication.model

sealed class AuthenticationContinueButtonState {
    data object Disabled : AuthenticationContinueButtonState()
    data object Idle : AuthenticationContinueButtonState()
    data object InProgress : AuthenticationContinueButtonState()
}
