/*
 * Maps permission types to Android manifest permission strings and picks the set to request on the
 * running OS version.
 */
package app.permission

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build

enum class PermissionType(val permission: String) {
    FineLocation(Manifest.permission.ACCESS_FINE_LOCATION),
    CoarseLocation(Manifest.permission.ACCESS_COARSE_LOCATION),
    Notification(Manifest.permission.POST_NOTIFICATIONS);

    companion object {
        @SuppressLint("NewApi")
        fun requiredPermissions(): Set<PermissionType> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setOf(FineLocation, CoarseLocation, Notification)
            } else {
                setOf(FineLocation, CoarseLocation)
            }
    }
}
