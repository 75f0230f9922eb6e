/*
 * Fetches permissions through PermissionsApi and maps the proto response to a
 * FeatureAllowlistResult. A failure reported by SafeRunner.runCatchingSuspend becomes a Failure
 * value instead of propagating. For HTTP errors other than 401, 403 and 422, the error body is
 * decoded as GetPermissionsError to choose the failure type.
 */
package customer.permissions

import app.features.FeatureAllowlistResult
import app.permissions.mapping.toPermissionsResult
import app.util3.SafeRunner
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsError
import logging.Logger
import retrofit2.HttpException

internal class PermissionsRepositoryImpl(
    private val apiClient: PermissionsApi,
) : PermissionsRepository {

    override suspend fun getPermissions(): FeatureAllowlistResult = SafeRunner.runCatchingSuspend {
        apiClient.fetchPermissions().toPermissionsResult()
    }.getOrElse { e ->

        // The error body is not parsed for 401, 403 and 422 responses.
        val errorMessage = when (e) {
            is HttpException -> {
                if (e.code() == 401 || e.code() == 403 || e.code() == 422) {
                    null
                } else {
                    // Decoding may throw on a missing or malformed body. That is logged and
                    // treated as having no error detail, so the result falls through to Unknown.
                    try {
                        e.response()?.errorBody()?.bytes()?.let {
                            GetPermissionsError.ADAPTER.decode(it)
                        }
                    } catch (e: Throwable) {
                        Logger.error(e, "Error body is not accessible or can't be parsed into ${GetPermissionsError::class}")
                        null
                    }
                }
            }
            else -> null
        }

        Logger.recordError(e, "Failed to get permissions with code = ${errorMessage?.code}, message = ${errorMessage?.message}.")

        // For example, a 500 whose body decodes with code INVALID_TOKEN yields InvalidToken, while
        // a 401 yields Unknown because its body is never read.
        when (errorMessage?.code) {
            GetPermissionsError.Code.UNKNOWN -> FeatureAllowlistResult.Failure.Unknown
            GetPermissionsError.Code.GENERAL_ERROR -> FeatureAllowlistResult.Failure.GeneralError
            GetPermissionsError.Code.INVALID_TOKEN -> FeatureAllowlistResult.Failure.InvalidToken
            else -> FeatureAllowlistResult.Failure.Unknown
        }
    }
}
