/*
 * Maps the outcome of creating a billing address to success or a typed error. The from function
 * turns a thrown failure into Validation for HTTP 422, into MaxNumberReached when the error body
 * decodes to that code, and into Unknown otherwise. It logs a warning in every case.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddressError
import logging.Logger
import retrofit2.HttpException

sealed interface CreateBillingAddressResult {
    data class Success(val createdBillingAddress: BillingAddress) : CreateBillingAddressResult

    sealed interface Error : CreateBillingAddressResult {
        data object Validation : Error

        data object MaxNumberReached : Error

        data object Unknown : Error
    }

    companion object {
        /**
         * Example: an HttpException with code 409 whose body decodes to MAX_NUMBER_REACHED yields
         * MaxNumberReached, while a throwable that is not an HttpException skips parsing and
         * yields Unknown.
         */
        fun from(throwable: Throwable): CreateBillingAddressResult {
            fun parseGrpcBody(): CreateBillingAddressError? =
                if (throwable is HttpException && throwable.code() !in listOf(401, 403, 422)) {
                    // A missing or undecodable body is logged and becomes null instead of
                    // throwing, which leads to Unknown.
                    runCatching {
                        throwable.response()?.errorBody()?.bytes()?.let { CreateBillingAddressError.ADAPTER.decode(it) }
                    }.onFailure {
                        Logger.error(
                            it,
                            "Error body is not accessible or " +
                                "can't be parsed into ${CreateBillingAddressError::class}",
                        )
                    }.getOrNull()
                } else {
                    null
                }
            return if (throwable is HttpException && throwable.code() == 422) {
                Logger.warn(throwable, "Failed to create billing address: error = validation error")
                Error.Validation
            } else {
                val rpcError = parseGrpcBody()
                val rpcErrorCode = rpcError?.code
                Logger.warn(throwable, "Failed to create billing address: error = $rpcErrorCode ${rpcError?.message}")
                when (rpcError?.code) {
                    CreateBillingAddressError.Code.MAX_NUMBER_REACHED -> Error.MaxNumberReached
                    else -> Error.Unknown
                }
            }
        }
    }
}
