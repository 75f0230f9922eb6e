/*
 * Represents the outcome of a marketing-permissions update. from turns any failure into Error.
 * Before that, it tries to decode a CustomerError from an HTTP error body, which is used only to
 * add detail to the log entry.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.CustomerError
import logging.Logger
import retrofit2.HttpException

sealed class UpdateMarketingPermissionsResult {

    /** The customer's marketing permissions were successfully updated */
    data class Success(
        val marketingPermissions: MarketingPermissions
    ) : UpdateMarketingPermissionsResult()

    /** Marketing permissions could not be updated. */
    data object Error : UpdateMarketingPermissionsResult()

    companion object {
        fun from(throwable: Throwable): UpdateMarketingPermissionsResult {
            // The error body is only parsed for responses other than 401, 403 and 422
            val customerError: CustomerError? = (throwable as? HttpException)?.let { exception ->
                when (exception.code()) {
                    401 -> null
                    403 -> null
                    422 -> null
                    else -> runCatching { exception.response()?.errorBody()?.bytes()?.let(CustomerError.ADAPTER::decode) }
                        .getOrElse {
                            // A failure to read or decode the body is logged and becomes null, so
                            // the original throwable is still reported below.
                            Logger.e(it, "Error body is not accessible or can't be parsed into ${CustomerError::class}")
                            null
                        }
                }
            }
            Logger.r(throwable, "Failed to update marketing permissions with code = ${customerError?.code}, message = ${customerError?.message}")
            // Error is returned for every throwable, and the decoded code does not change the
            // result.
            return Error
        }
    }
}
