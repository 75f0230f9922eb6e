/*
 * Wraps the outcome of computing an authentication state: Success carries the state, and Error has
 * a single login-flow failure case.
 */
package io.jallalio.neptune.contract.auth.model

sealed class CalculateAuthenticationStateUseCaseResult {
    data class Success(val authenticationState: AuthenticationState) :
        CalculateAuthenticationStateUseCaseResult()

    sealed class Error : CalculateAuthenticationStateUseCaseResult() {
        data object GetLoginFlowResultError : Error()
    }
}
