/*
 * Models confirming terms and conditions as Success or Error; from turns any throwable into Error
 * after logging it, with the code and message of a CustomerError decoded from the HTTP error body
 * where possible.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.CustomerError
import logging.Logger
import retrofit2.HttpException

sealed class ConfirmTermsAndConditionsResult {
    data class Success(val termsAndConditions: TermsAndConditions) : ConfirmTermsAndConditionsResult()
    data object Error : ConfirmTermsAndConditionsResult()

    companion object {
        fun from(throwable: Throwable): ConfirmTermsAndConditionsResult {
            val customerError = when (throwable) {
                is HttpException -> when (throwable.code()) {
                    // 401, 403 and 422 skip body decoding, so the log shows null code and message.
                    401, 403 -> null
                    422 -> null
                    else -> try {
                        throwable.response()?.errorBody()?.let { CustomerError.ADAPTER.decode(it.bytes()) }
                    } catch (e: Throwable) {
                        Logger.e(e, "Error body is not accessible or can't be parsed into ${CustomerError::class}")
                        null
                    }
                }
                else -> null
            }
            Logger.r(
                throwable,
                "Failed to confirm terms and conditions with code = ${customerError?.code}, message = ${customerError?.message}"
            )

            return ConfirmTermsAndConditionsResult.Error
        }
    }
}
