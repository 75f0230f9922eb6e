/*
 * Turns a failed set-default call into Error, first trying to decode a PaymentMethodError from the
 * HTTP error body so its code and message are logged with the payment method.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError
import java.net.HttpURLConnection
import logging.Logger
import retrofit2.HttpException

/**
 * The result of setting a default payment method.
 */
sealed interface SetDefaultPaymentMethodResult {

  /**
   * Setting default payment method succeeded.
   */
  data object Success: SetDefaultPaymentMethodResult

  /**
   * Setting default payment method failed with an error.
   */
  data object Error: SetDefaultPaymentMethodResult

  companion object {
    fun from(setDefaultPaymentMethod: SetDefaultPaymentMethod, throwable: Throwable): SetDefaultPaymentMethodResult {
      val paymentMethod = setDefaultPaymentMethod.paymentMethod
      val error = when (throwable) {
        is HttpException -> {
          // For 401, 403 and 422 the body is not decoded, so error stays null and the log shows
          // "null null".
          when (throwable.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> null
            HttpURLConnection.HTTP_FORBIDDEN -> null
            // Unprocessable Entity
            422 -> null
            else -> runCatching {
              // A missing response, body or bytes gives null; a read or decode exception is logged
              // and becomes null through getOrNull.
              throwable.response()?.errorBody()?.bytes()?.let {
                PaymentMethodError.ADAPTER.decode(it)
              }
            }.onFailure {
              Logger.e(it, "Error body is not accessible or can't be parsed into ${PaymentMethodError::class}")
            }.getOrNull()
          }
        }
        else -> null
      }
      Logger.r(throwable, "Failed to set default payment method: paymentMethod = $paymentMethod, error = ${error?.code} ${error?.message}")
      // The decoded error only affects the log line.
      return Error
    }
  }
}
