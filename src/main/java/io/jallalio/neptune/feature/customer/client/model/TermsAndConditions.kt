/*
 * Pairs a terms version string with an optional confirmation date.
 */
package io.jallalio.neptune.feature.customer.client.model

import java.util.Date

data class TermsAndConditions(
    val version: String,
    val confirmationDate: Date?,
)
