/*
 * Wraps a full client customer profile for an update request.
 */
package io.jallalio.neptune.feature.customer.client.model

data class UpdateCustomerProfileRequest(
    val customerProfile: ClientCustomerProfile,
)
