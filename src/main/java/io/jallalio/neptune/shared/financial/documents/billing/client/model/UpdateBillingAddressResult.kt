/*
 * Models the outcome of updating a billing address, splitting failures into Validation and
 * Unknown. from checks the HTTP status first, then, for Unknown, optionally decodes the error body
 * into UpdateBillingAddressError only so the log can include its code and message.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.UpdateBillingAddressError
import logging.Logger
import retrofit2.HttpException

sealed interface UpdateBillingAddressResult {
  data object Success : UpdateBillingAddressResult
  sealed interface Error : UpdateBillingAddressResult {
    data object Validation : Error
    data object Unknown : Error
  }

  companion object {
    fun from(billingAddressId: String, throwable: Throwable): UpdateBillingAddressResult {
      // Only an HTTP 422 counts as Validation; for example a 401, a 500 or a non-HTTP exception
      // such as an IOException all fall through to Unknown.
      return if (throwable is HttpException && throwable.code() == 422) {
        Logger.logFailure(throwable, "Failed to update billing address: billingAddressId = $billingAddressId, error = "  + "validation error")

        Error.Validation
      } else {
        // Error bodies of 401, 403 and 422 responses are not parsed
        val detail =
          if (
            throwable is HttpException &&
              throwable.code() != 401 &&
              throwable.code() != 403 &&
              throwable.code() != 422
          ) {
            try {
              throwable
                .response()
                ?.errorBody()
                ?.bytes()
                ?.let { UpdateBillingAddressError.ADAPTER.decode(it) }
            } catch (throwable: Throwable) {
              // Here throwable names the read or parse failure; the original exception is still
              // used by the failure log below.
              Logger.logError(throwable, "Error body is not accessible or can't be parsed into ${UpdateBillingAddressError::class}")

              null
            }
          } else {
            null
          }

        Logger.logFailure(
          throwable,
          "Failed to update billing address: " +
            "billingAddressId = $billingAddressId, " +
            "error = ${detail?.code} ${detail?.message}"
        )

        // Whatever the decoded body says, every failure that isn't a 422 ends as Unknown.
        Error.Unknown
      }
    }
  }
}
