package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.UpdatePhoneNumberError
import logging.Logger
import retrofit2.HttpException
import java.util.Date

sealed class UpdatePhoneNumberResult {
    /**
     * @param phoneNumber updated phone number
     * @param codeValidUntil Expiry date of the verification code
     */
    data class Success(
        val phoneNumber: String,
        val codeValidUntil: Date,
    ) : UpdatePhoneNumberResult()

    /**
     * General and Unknown differ only in whether the server named the general-error code.
     */
    sealed class Error : UpdatePhoneNumberResult() {
        /** Phone number could not be updated */
        data object General : Error()
        /** Phone number not updated because it is not in the correct format */
        data object InvalidPhoneNumberFormat : Error()
        /** Phone number not updated because the limit for verification code requests was exceeded */
        data object VerificationCodeRequestLimit : Error()
        /** Phone number not updated because it is for a country code that is not supported */
        data object CountryCodeNotSupported : Error()
        /** Phone number not updated because of an unknown error */
        data object Unknown : Error()
    }

    companion object {
        fun from(throwable: Throwable): UpdatePhoneNumberResult {
            // The error body is only parsed for responses other than 401, 403 and 422
            val error: UpdatePhoneNumberError? = (throwable as? HttpException)?.let { exception ->
                when (exception.code()) {
                    401 -> null
                    403 -> null
                    422 -> null
                    else -> runCatching {
                        exception.response()?.errorBody()?.bytes()
                            ?.let(UpdatePhoneNumberError.ADAPTER::decode)
                    }
                        .getOrElse {
                            // Read and decode failures are caught here rather than thrown from
                            // from(), leaving error null.
                            Logger.e(it, "Error body is not accessible or can't be parsed into ${UpdatePhoneNumberError::class}")
                            null
                        }
                }
            }
            // Logged before mapping, so the raw server code is kept even when it maps to Unknown.
            Logger.r(throwable, "Failed to update phone number with code = ${error?.code}, message = ${error?.message}")
            // A null code covers non-HTTP throwables, 401, 403 and 422, a missing error body and a
            // read or decode failure. All of these map to Error.Unknown, as does any code not
            // listed below. General is returned only when the server sends CODE_GENERAL_ERROR.
            return when (error?.code) {
                UpdatePhoneNumberError.Code.CODE_GENERAL_ERROR -> Error.General
                UpdatePhoneNumberError.Code.CODE_INVALID_PHONE_NUMBER_FORMAT -> Error.InvalidPhoneNumberFormat
                UpdatePhoneNumberError.Code.CODE_VERIFICATION_CODE_REQUEST_LIMIT -> Error.VerificationCodeRequestLimit
                UpdatePhoneNumberError.Code.CODE_COUNTRY_NOT_SUPPORTED -> Error.CountryCodeNotSupported
                else -> Error.Unknown
            }
        }
    }
}
