/*
 * Turns a marketing-enabled flag into a Result that asks for each permission still missing.
 * Location and notification grants are read from the policy's checkers at call time, and marketing
 * is requested when not enabled.
 */
package app.consent

import io.reactivex.rxjava3.functions.Function

class PermissionRequestMapper(
    private val policy: PermissionRequestPolicy,
) : Function<Boolean, PermissionRequestPolicy.Result> {
    override fun apply(isMarketingEnabled: Boolean): PermissionRequestPolicy.Result =
        PermissionRequestPolicy.Result(
            shouldRequestLocationPermission = policy.checkLocationPermissionGranted.hasFineLocationPermission().not(),
            shouldRequestNotificationPermission = policy.checkNotificationPermissionGranted.hasNotificationPermission().not(),
            shouldRequestMarketingPermission = isMarketingEnabled.not(),
        )
}
