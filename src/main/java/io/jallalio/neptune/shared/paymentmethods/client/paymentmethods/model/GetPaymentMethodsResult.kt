package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.GetPaymentMethodsError
import java.net.HttpURLConnection
import logging.Logger
import retrofit2.HttpException

/**
 * The result of getting payment methods.
 */
sealed interface GetPaymentMethodsResult {

  /**
   * Getting payment methods succeeded.
   *
   * @property paymentMethods The payment methods, see [PaymentMethod].
   * @property defaultPaymentMethod The default payment method or `null` if there is none.
   * @property unavailableTypes The payment method types that are unavailable.
   */
  data class Success constructor(
    val paymentMethods: List<PaymentMethod>,
    val defaultPaymentMethod: PaymentMethod?,
    val unavailableTypes: Set<PaymentMethodType>
  ): GetPaymentMethodsResult

  /**
   * Getting payment methods failed with an error.
   */
  data object Error : GetPaymentMethodsResult

  companion object {
    /**
     * Creates [GetPaymentMethodsResult] from the given [throwable].
     * If there is a [HttpException] that contains a [PaymentMethodError] in its error body, the error
     * code and message will be logged. [GetPaymentMethodsResult.Error] is always returned.
     */
    fun from(throwable: Throwable): GetPaymentMethodsResult {
      // 401, 403 and 422 responses and non-HTTP failures leave error null, so only other HTTP
      // status codes have their body decoded.
      val error = when (throwable) {
        is HttpException -> {
          when (throwable.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> null
            HttpURLConnection.HTTP_FORBIDDEN -> null
            // Unprocessable Entity
            422 -> null
            else -> runCatching {
              // A missing response or error body yields null without logging; reading or decoding
              // that throws is logged and also yields null.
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
      // Logged whether or not an error was decoded; with none, code and message print as "null
      // null".
      Logger.r(throwable, "Failed to get payment methods: error = ${error?.code} ${error?.message}")
      // Every path ends here, so this factory never returns Success.
      return Error
    }

    /**
     * Creates [GetPaymentMethodsResult] from the given [throwable].
     * If there is a [HttpException] that contains a [GetPaymentMethodsError] in its error body, the error
     * code and message will be logged. [GetPaymentMethodsResult.Error] is always returned.
     */
    fun fromPspGw(throwable: Throwable): GetPaymentMethodsResult {
      // Same handling as from, except the body is decoded as GetPaymentMethodsError from the
      // pspgateway protos.
      val error = when (throwable) {
        is HttpException -> {
          when (throwable.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> null
            HttpURLConnection.HTTP_FORBIDDEN -> null
            // Unprocessable Entity
            422 -> null
            else -> runCatching {
              throwable.response()?.errorBody()?.bytes()?.let {
                GetPaymentMethodsError.ADAPTER.decode(it)
              }
            }.onFailure {
              Logger.e(it, "Error body is not accessible or can't be parsed into ${GetPaymentMethodsError::class}")
            }.getOrNull()
          }
        }
        else -> null
      }
      Logger.r(throwable, "Failed to get payment methods: error = ${error?.code} ${error?.message}")
      return Error
    }
  }
}
