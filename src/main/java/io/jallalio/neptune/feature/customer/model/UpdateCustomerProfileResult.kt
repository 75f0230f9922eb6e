/*
 * Outcome of updating a customer profile; Error carries no details.
 */
package io.jallalio.neptune.feature.customer.model

sealed class UpdateCustomerProfileResult {
  data class Success(val customerProfile: CustomerProfile) : UpdateCustomerProfileResult()

  data object Error : UpdateCustomerProfileResult()
}
