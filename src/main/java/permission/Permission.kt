/*
 * Checks the given permission for this context with ContextCompat.checkSelfPermission and reduces
 * the result to a two-valued PermissionState.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionState
import app.permission.PermissionType

fun Context.getPermissionStatus(permissionType: PermissionType): PermissionState {
    val permissionStatus = ContextCompat.checkSelfPermission(this, permissionType.permission)
    return when (permissionStatus) {
        // Only PERMISSION_GRANTED maps to Granted; every other result maps to Denied.
        PackageManager.PERMISSION_GRANTED -> PermissionState.Granted
        else -> PermissionState.Denied
    }
}
