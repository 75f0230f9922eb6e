/*
 * Holds a marketing permissions version string and an optional, nullable creation date.
 */
package io.jallalio.neptune.feature.customer.client.model

import java.util.Date

data class LatestVersionMarketingPermissions(
    val version: String,
    val creationDate: Date?
)
