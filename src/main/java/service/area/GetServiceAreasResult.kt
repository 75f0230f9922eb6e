/*
 * Models loading service areas as either a Success list or the single Error object. A failure
 * Throwable is logged and turned into Error. For HTTP errors other than 401, 403 and 422,
 * fromThrowable first tries to decode the response error body with ServiceAreaError.ADAPTER, so
 * that the decoded code and message appear in the log line.
 */
package service.area

import io.jallalio.protos.sam2.http.v1.ServiceAreaError
import logging.Logger
import retrofit2.HttpException

sealed class GetServiceAreasResult {
    data object Error : GetServiceAreasResult()

    class Success(val serviceAreas: List<ServiceArea>) : GetServiceAreasResult() {
        /**
         * Only the lists are compared. Any other that is not a Success gives null on the right,
         * which never equals the non-null list.
         */
        override fun equals(other: Any?) = serviceAreas == (other as? Success)?.serviceAreas

        override fun hashCode() = serviceAreas.hashCode()

        override fun toString(): String {
            return "Success(serviceAreas=$serviceAreas)"
        }
    }

    companion object {
        fun fromThrowable(throwable: Throwable): Error {
            val serviceAreaError = if (throwable is HttpException &&
                throwable.code() != 401 && throwable.code() != 403 && throwable.code() != 422
            ) {
                // runCatching keeps an unreadable or undecodable body from escaping. That failure
                // is logged separately, and the main log then shows null code and message.
                runCatching {
                    val errorBody = throwable.response()?.errorBody()
                    if (errorBody != null) {
                        ServiceAreaError.ADAPTER.decode(errorBody.bytes())
                    } else {
                        null
                    }
                }.getOrElse { exception ->
                    Logger.e(
                        exception,
                        "Error body is not accessible or can't be parsed into " +
                            ServiceAreaError::class
                    )
                    null
                }
            } else {
                null
            }
            Logger.logFailure(
                throwable,
                "Failed to get service areas, code = ${serviceAreaError?.code}, " +
                    "message = ${serviceAreaError?.message}"
            )
            // Always returns Error. The throwable is only logged, never rethrown.
            return Error
        }
    }
}
