/*
 * Models the result of resending a verification code, where each error records whether sign-in was
 * cancelled and from maps a failure to NoNetwork or Unknown.
 */
package io.jallalio.neptune.feature.authentication.client.amplify.model

import java.io.IOException

sealed class ResendVerificationCodeResult {

    data object Success : ResendVerificationCodeResult()

    sealed class Error(val signInWasCancelled: Boolean) : ResendVerificationCodeResult() {

        data object Unknown : Error(signInWasCancelled = false)

        data object NoNetwork : Error(signInWasCancelled = false)

        data object TestUser : Error(signInWasCancelled = false)

        data object CodesEnteredLimitExceeded : Error(signInWasCancelled = true)
    }

    companion object {

        fun from(throwable: Throwable): ResendVerificationCodeResult {
            // Only the cause two levels down is checked, so an IOException that is wrapped just
            // once still gives Unknown.
            return when (throwable.cause?.cause) {
                is IOException -> Error.NoNetwork
                else -> Error.Unknown
            }
        }
    }
}
