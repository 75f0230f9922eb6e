/*
 * Models the outcome of deleting a billing address; from logs the failure with the address id and
 * always returns Error, never Success.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

import logging.Logger

sealed interface DeleteBillingAddressResult {
  data object Success : DeleteBillingAddressResult
  data object Error : DeleteBillingAddressResult

  companion object {
    fun from(billingAddressId: String, throwable: Throwable): DeleteBillingAddressResult {
      Logger.logFailure(throwable, "Failed to delete billing address: billingAddressId = $billingAddressId")

      return Error
    }
  }
}
