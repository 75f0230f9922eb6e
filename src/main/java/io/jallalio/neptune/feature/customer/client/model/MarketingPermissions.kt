/*
 * Holds per-channel marketing consent flags with the accepted version and related dates.
 */
package io.jallalio.neptune.feature.customer.client.model

import java.util.Date

data class MarketingPermissions(
    val email: Boolean,
    val pushNotification: Boolean,
    val textMessage: Boolean,
    val advertisement: Boolean,
    val acceptedVersion: String,
    val lastModifiedDate: Date?,
    val lastRequestForMarketingPermissionDate: Date,
) {
    /**
     * True if any of the four channels is on.
     */
    fun isAnyEnabled() = email || pushNotification || textMessage || advertisement
}
