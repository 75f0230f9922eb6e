/*
 * Represents the outcome of a phone-number verification, either a success carrying the customer
 * profile or one of several error kinds. The companion's from turns a failure throwable into an
 * error by decoding the HTTP error body when it is readable and mapping its code.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.VerifyPhoneNumberError
import logging.Logger
import retrofit2.HttpException

public sealed class VerifyPhoneNumberResult {

    public sealed class Error : VerifyPhoneNumberResult() {

        public data object InvalidVerificationCode : Error()

        public data object VerificationRequestLimit : Error()

        public data object PhoneNumberAlreadyInUse : Error()

        public data object General : Error()

        public data object Unknown : Error()
    }

    public data class Success(val customerProfile: ClientCustomerProfile) : VerifyPhoneNumberResult()

    public companion object {

        /**
         * Always returns an Error subtype; for example, a non-HTTP exception or a 403 response
         * skips parsing and yields Unknown.
         */
        public fun from(throwable: Throwable): VerifyPhoneNumberResult {

            // Error bodies of 401, 403 and 422 responses are not parsed.
            val verifyPhoneNumberError = if (throwable is HttpException && throwable.code() !in listOf(401, 403, 422)) {

                try {
                    // Any null along this chain, such as a response without an error body, leaves
                    // the error null and so gives Unknown.
                    throwable.response()?.errorBody()?.bytes()?.let {
                        VerifyPhoneNumberError.ADAPTER.decode(it)
                    }
                } catch (t: Throwable) {
                    // A failed read or decode is logged and treated like a missing body instead of
                    // being rethrown.
                    Logger.error(t, "Error body is not accessible or can't be parsed into ${VerifyPhoneNumberError::class}")
                    null
                }
            } else {
                null
            }

            val code = verifyPhoneNumberError?.code
            val message = verifyPhoneNumberError?.message
            Logger.report(throwable, "Failed to verify phone number with code = $code, message = $message")

            return when (verifyPhoneNumberError?.code) {

                // CODE_INVALID is grouped with a missing error, so both give Unknown, as do any
                // codes not listed below.
                null, VerifyPhoneNumberError.Code.CODE_INVALID -> Error.Unknown

                VerifyPhoneNumberError.Code.CODE_GENERAL_ERROR -> Error.General

                VerifyPhoneNumberError.Code.CODE_INVALID_VERIFICATION_CODE -> Error.InvalidVerificationCode

                VerifyPhoneNumberError.Code.CODE_VERIFICATION_REQUEST_LIMIT -> Error.VerificationRequestLimit

                VerifyPhoneNumberError.Code.CODE_PHONE_NUMBER_ALREADY_IN_USE -> Error.PhoneNumberAlreadyInUse

                else -> Error.Unknown
            }
        }
    }
}
