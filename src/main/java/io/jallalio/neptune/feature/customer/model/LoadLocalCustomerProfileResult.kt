/*
 * Two-case result: Success carries a CustomerProfile; Error carries no detail.
 */
package io.jallalio.neptune.feature.customer.model

sealed class LoadLocalCustomerProfileResult {
    data class Success(val customerProfile: CustomerProfile) : LoadLocalCustomerProfileResult()

    data object Error : LoadLocalCustomerProfileResult()
}
