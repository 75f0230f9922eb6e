/*
 * Request body carrying the terms and conditions version to confirm.
 */
package io.jallalio.neptune.feature.customer.client.model

data class ConfirmTermsAndConditionsRequest(val version: String)
