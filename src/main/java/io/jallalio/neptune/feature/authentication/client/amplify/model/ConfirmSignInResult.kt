package io.jallalio.neptune.feature.authentication.client.amplify.model

import java.io.IOException

/**
 * Outcome of confirming a sign-in, where each error states whether the pending sign-in should be
 * cancelled.
 */
sealed class ConfirmSignInResult {
    data object Success : ConfirmSignInResult()

    sealed class Error(val cancelPendingSignIn: Boolean) : ConfirmSignInResult() {
        data object Unknown : Error(cancelPendingSignIn = true)
        data object NoNetwork : Error(cancelPendingSignIn = false)
        data object NotAuthorized : Error(cancelPendingSignIn = true)
        data object WrongVerificationCode : Error(cancelPendingSignIn = false)
        data object CodesEnteredLimitExceeded : Error(cancelPendingSignIn = true)
    }

    companion object {
        /**
         * Only an IOException exactly two causes deep maps to NoNetwork; anything else, including
         * a missing cause, becomes Unknown.
         */
        fun from(throwable: Throwable): ConfirmSignInResult =
            if (throwable.cause?.cause is IOException) Error.NoNetwork else Error.Unknown
    }
}
