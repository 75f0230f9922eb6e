/*
 * Models the result of starting sign-in: success carries the verification type for the next step,
 * while from turns a failure into LimitExceeded, NoNetwork or Unknown.
 */
package io.jallalio.neptune.feature.authentication.client.amplify.model

import com.amplifyframework.auth.AuthException
import java.io.IOException

sealed interface StartSignInResult {

    data class Success(val verificationType: VerificationType) : StartSignInResult

    sealed interface Error : StartSignInResult {

        data object Unknown : Error

        data object NoNetwork : Error

        data object CountryNotSupported : Error

        data object LimitExceeded : Error

        data object InvalidPhoneNumber : Error

        data object SignInInvalidParameter : Error

        data object UserDisabled : Error
    }

    companion object {

        fun from(throwable: Throwable): StartSignInResult {
            return when {
                // The exception type is tested first, so a limit error whose nested cause is an
                // IOException still gives LimitExceeded.
                throwable is AuthException.LimitExceededException -> Error.LimitExceeded
                throwable.cause?.cause is IOException -> Error.NoNetwork
                else -> Error.Unknown
            }
        }
    }
}
