/*
 * Turns a failed trip order into one of a sealed set of outcomes. from() decodes the HTTP error
 * body into an OrderTripError when it can, reports the throwable with any decoded code and
 * message, then picks a case by that code. Anything it cannot read or match becomes Error.Unknown.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

import io.jallalio.protos.trip.zalronor.http.v7.OrderTripError
import java.net.HttpURLConnection
import logging.Logger
import retrofit2.HttpException

public sealed class OrderTripResult {

  public data object Success : OrderTripResult()
  public data object ActiveTrip : OrderTripResult()
  public data object KillSwitchActive : OrderTripResult()

  public sealed class Error : OrderTripResult() {
    public data object GeneralError : Error()
    public data object Unknown : Error()
    public data object TimesAreInThePast : Error()
    public data object PrebookingPickupTimeIsTooEarly : Error()
  }

  public companion object {
    public fun from(throwable: Throwable): OrderTripResult {
      val error =
        if (throwable is HttpException) {
          // Codes 401, 403 and 422 skip the body, so they always end as Error.Unknown.
          when (throwable.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            422 -> null
            else -> {
              // Any read or decode failure is logged and becomes null instead of escaping from().
              runCatching {
                  throwable
                    .response()
                    ?.errorBody()
                    ?.bytes()
                    ?.let { OrderTripError.ADAPTER.decode(it) }
                }
                .onFailure {
                  Logger.error(
                    it,
                    "Error body is not accessible or can't be parsed into ${OrderTripError::class}",
                  )
                }
                .getOrNull()
            }
          }
        } else {
          // Non-HTTP throwables have no body to read, so they also map to Error.Unknown.
          null
        }
      val errorCode = error?.code
      val errorMessage = error?.message
      Logger.report(throwable, "Failed to order trip with code = $errorCode, message = $errorMessage")
      // ActiveTrip and KillSwitchActive come from error codes but sit outside Error.
      return when (error?.code) {
        OrderTripError.Code.CODE_INVALID -> Error.Unknown
        OrderTripError.Code.CODE_GENERAL_ERROR -> Error.GeneralError
        OrderTripError.Code.CODE_TRIP_ACTIVE -> ActiveTrip
        OrderTripError.Code.CODE_PREBOOKING_PICKUP_TIME_IS_TOO_EARLY ->
          Error.PrebookingPickupTimeIsTooEarly
        OrderTripError.Code.CODE_TIMES_ARE_IN_THE_PAST -> Error.TimesAreInThePast
        OrderTripError.Code.CODE_KILL_SWITCH_ACTIVE -> KillSwitchActive
        else -> Error.Unknown
      }
    }
  }
}
