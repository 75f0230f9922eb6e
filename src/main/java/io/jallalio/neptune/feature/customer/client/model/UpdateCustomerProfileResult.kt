/*
 * Represents the outcome of a customer profile update as either the returned profile or the single
 * Error value. from maps a failure to Error after logging it. For HTTP failures other than 401,
 * 403 and 422, it tries to decode the error body as a CustomerError so that its code and message
 * appear in the report.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.CustomerError
import logging.Logger
import retrofit2.HttpException

sealed class UpdateCustomerProfileResult {

    data class Success(
        val customerProfile: ClientCustomerProfile,
    ) : UpdateCustomerProfileResult()

    data object Error : UpdateCustomerProfileResult()

    companion object {

        fun from(throwable: Throwable): UpdateCustomerProfileResult {
            val error: CustomerError? = when {
                throwable !is HttpException -> {
                    null
                }
                // These statuses skip body decoding, so the report for them reads code = null,
                // message = null.
                throwable.code() in listOf(401, 403, 422) -> {
                    null
                }
                else -> try {
                    throwable.response()?.errorBody()?.bytes()?.let { CustomerError.ADAPTER.decode(it) }
                } catch (ignore: Throwable) {
                    Logger.error(
                        ignore,
                        "Error body is not accessible or can't be parsed into ${CustomerError::class}",
                    )
                    null
                }
            }
            Logger.report(throwable, "Failed to update customer profile with code = ${error?.code}, message = ${error?.message}")
            return Error
        }
    }
}
