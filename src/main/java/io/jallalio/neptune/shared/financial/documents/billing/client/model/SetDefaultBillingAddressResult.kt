/*
 * Models the outcome of setting the default billing address. from turns any failure into Error
 * after logging it with the address id and, for HTTP errors other than 401, 403 and 422, the code
 * and message decoded from the error body.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddressError
import logging.Logger
import retrofit2.HttpException

sealed interface SetDefaultBillingAddressResult {
  data object Success : SetDefaultBillingAddressResult
  data object Error : SetDefaultBillingAddressResult

  companion object {
    fun from(billingAddressId: String?, throwable: Throwable): SetDefaultBillingAddressResult {
      // Error bodies of 401, 403 and 422 responses are not parsed
      val detail =
        if (
          throwable is HttpException &&
            throwable.code() != 401 &&
            throwable.code() != 403 &&
            throwable.code() != 422
        ) {
          // The body bytes are decoded with the generated SetDefaultBillingAddressError adapter;
          // if the body can't be read or parsed, the catch logs that fault and falls back to null.
          try {
            throwable
              .response()
              ?.errorBody()
              ?.bytes()
              ?.let { SetDefaultBillingAddressError.ADAPTER.decode(it) }
          } catch (throwable: Throwable) {
            Logger.logError(throwable, "Error body is not accessible or can't be parsed into ${SetDefaultBillingAddressError::class}")

            null
          }
        } else {
          null
        }

      // The null-safe calls keep this log working when detail is null, for example a 500 with no
      // body gives "error = null null".
      Logger.logFailure(
        throwable,
        "Failed to set default billing address: " +
          "billingAddressId = $billingAddressId, " +
          "error = ${detail?.code} ${detail?.message}"
      )

      return Error
    }
  }
}
