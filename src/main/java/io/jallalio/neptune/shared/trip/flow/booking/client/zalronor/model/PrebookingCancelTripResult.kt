/*
 * Turns a throwable from a prebooking cancel call into a sealed result. Only HTTP errors other
 * than 401, 403 and 422 have their error body decoded into a PrebookingCancelTripError. The
 * failure is then reported with that error's code and message, and the code chooses the Error
 * subtype.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

import io.jallalio.protos.trip.zalronor.http.v7.PrebookingCancelTripError
import logging.Logger
import retrofit2.HttpException

sealed class PrebookingCancelTripResult {
  data object Success : PrebookingCancelTripResult()

  sealed class Error : PrebookingCancelTripResult() {
    data object TripToCancelNotFound : Error()

    data object CancelRejected : Error()

    data object GeneralError : Error()

    data object Unknown : Error()
  }

  companion object {
    fun from(throwable: Throwable): PrebookingCancelTripResult {

      // A non-HTTP throwable, an excluded status or a missing body leaves error null, and null
      // maps to Unknown.
      val error =
        (throwable as? HttpException)
          ?.takeIf { it.code() !in listOf(401, 403, 422) }
          ?.let {
            try {
              it.response()?.errorBody()?.bytes()?.let { responseBody ->
                PrebookingCancelTripError.ADAPTER.decode(responseBody)
              }
            } catch (throwable: Throwable) {
              // A body that can't be read or parsed is logged here and then treated as absent.
              Logger.e(
                throwable,
                "Error body is not accessible or can't be parsed into ${PrebookingCancelTripError::class}",
              )
              null
            }
          }

      Logger.report(
        throwable,
        "Failed to cancel prebooking with code = ${error?.code}, message = ${error?.message}",
      )

      return when (error?.code) {
        null -> Error.Unknown
        PrebookingCancelTripError.Code.CODE_INVALID -> Error.Unknown
        PrebookingCancelTripError.Code.CODE_GENERAL_ERROR -> Error.GeneralError
        PrebookingCancelTripError.Code.CODE_NOT_FOUND -> Error.TripToCancelNotFound
        PrebookingCancelTripError.Code.CODE_CANCELLATION_REJECTED -> Error.CancelRejected
      }
    }
  }
}
