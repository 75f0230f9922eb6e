package io.jallalio.neptune.feature.customer.client.model

data class UpdateCustomerProfileZipCodeRequest(
    val zipCode: String,
)
