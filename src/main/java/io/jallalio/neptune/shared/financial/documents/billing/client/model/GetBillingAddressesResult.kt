/*
 * Models the outcome of fetching billing addresses: Success carries the list plus an optional
 * default. from logs a failure and always returns Error, first trying to decode the HTTP error
 * body into GetBillingAddressesError for the log.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.GetBillingAddressesError
import logging.Logger
import retrofit2.HttpException

sealed interface GetBillingAddressesResult {
  data class Success(
    val billingAddresses: List<BillingAddress>,
    val defaultBillingAddress: BillingAddress?
  ) : GetBillingAddressesResult
  data object Error : GetBillingAddressesResult

  companion object {
    fun from(throwable: Throwable): GetBillingAddressesResult {
      // Error bodies of 401, 403 and 422 responses are not parsed
      val error =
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
              ?.let { GetBillingAddressesError.ADAPTER.decode(it) }
          } catch (throwable: Throwable) {
            // Inside this catch, throwable is the read or decode failure, not the original one; a
            // bad body only loses the detail and still reaches the failure log below.
            Logger.logError(throwable, "Error body is not accessible or can't be parsed into ${GetBillingAddressesError::class}")

            null
          }
        } else {
          null
        }

      // Non-HTTP failures, skipped codes and missing bodies leave error null, so the message ends
      // with "error = null null".
      Logger.logFailure(
        throwable,
        "Failed to get billing addresses: " +
          "error = ${error?.code} ${error?.message}"
      )

      return Error
    }
  }
}
