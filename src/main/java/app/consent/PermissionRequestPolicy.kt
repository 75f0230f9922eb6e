/*
 * Bundles the two permission checkers and the consent repository read by PermissionRequestMapper.
 * It also defines its Result, where each flag is true when that permission should still be
 * requested.
 */
package app.consent

import app.permissions2.FineLocationPermissionChecker
import app.permissions2.NotificationPermissionChecker
import app.customer.CustomerConsentRepository

class PermissionRequestPolicy(
    val checkLocationPermissionGranted: FineLocationPermissionChecker,
    val checkNotificationPermissionGranted: NotificationPermissionChecker,
    val customerConsentRepository: CustomerConsentRepository,
) {
    data class Result(
        val shouldRequestLocationPermission: Boolean,
        val shouldRequestNotificationPermission: Boolean,
        val shouldRequestMarketingPermission: Boolean,
    )
}
