/*
 * Models a user's authentication progress: no user, a fully active user, or one of four incomplete
 * steps grouped under StartedAuthUser.
 */
package io.jallalio.neptune.contract.auth.model

sealed class AuthenticationState {
    data object NoUser : AuthenticationState()

    /**
     * Grouping the incomplete steps lets callers match any unfinished user in one branch.
     */
    sealed class StartedAuthUser : AuthenticationState() {
        data object PhoneNumberPendingVerification : StartedAuthUser()
        data object MissingEmail : StartedAuthUser()
        data object MissingName : StartedAuthUser()
        data object EmailPendingVerification : StartedAuthUser()
    }

    data object ActiveUser : AuthenticationState()
}
