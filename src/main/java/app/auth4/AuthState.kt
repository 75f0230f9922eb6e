/*
 * Represents authentication progress as one of four states; only LoadedState carries data, the
 * AuthenticationState that was obtained.
 */
package app.auth4

import io.jallalio.neptune.contract.auth.model.AuthenticationState

sealed interface AuthState {

    data class LoadedState(
        val authenticationState: AuthenticationState
    ) : AuthState {
        /**
         * Overridden so the text shows the shorter "Loaded" instead of the data class name; the
         * three objects below shorten their names the same way.
         */
        override fun toString(): String = "Loaded(authenticationState=$authenticationState)"
    }

    data object LoadingState : AuthState {
        override fun toString(): String = "Loading"
    }

    data object ErrorState : AuthState {
        override fun toString(): String = "Error"
    }

    data object InitialState : AuthState {
        override fun toString(): String = "Initial"
    }
}
