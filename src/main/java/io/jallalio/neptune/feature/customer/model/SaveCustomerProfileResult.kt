/*
 * Outcome of saving a customer profile, carrying the saved profile on success.
 */
package io.jallalio.neptune.feature.customer.model

import logging.Logger

sealed class SaveCustomerProfileResult {
  data class Success(val customerProfile: CustomerProfile) : SaveCustomerProfileResult()

  data object Error : SaveCustomerProfileResult()

  companion object {
    /**
     * Logs the failure, then returns Error, which keeps none of its details.
     */
    fun from(throwable: Throwable): SaveCustomerProfileResult {
      Logger.Default.log(throwable, "Failed to save customer profile")
      return Error
    }
  }
}
