/*
 * Two-case result: Success carries a CustomerProfile; Error carries no detail.
 */
package io.jallalio.neptune.feature.customer.model

sealed class DownloadCustomerProfileResult {

    data class Success(val customerProfile: CustomerProfile) : DownloadCustomerProfileResult()

    data object Error : DownloadCustomerProfileResult()
}
