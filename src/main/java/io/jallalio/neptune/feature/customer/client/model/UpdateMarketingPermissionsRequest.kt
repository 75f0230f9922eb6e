/*
 * Carries four marketing channel flags, a version string and the date permission was last
 * requested.
 */
package io.jallalio.neptune.feature.customer.client.model

import java.util.Date

data class UpdateMarketingPermissionsRequest(
    val isEmail: Boolean,
    val isPushNotification: Boolean,
    val isTextMessage: Boolean,
    val isAdvertisement: Boolean,
    val version: String,
    val lastRequestForMarketingPermissionDate: Date,
)
