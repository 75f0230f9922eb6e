package permission

import android.content.Context
import android.content.pm.PackageManager
import app.permission.PermissionState
import app.permission.PermissionType

/**
 * Any status other than PERMISSION_GRANTED, including unexpected codes, maps to Denied.
 */
fun Context.getPermissionStatus(permissionType: PermissionType): PermissionState {
    val permissionStatus = e3.a_2.a(this, permissionType.permission)
    return when (permissionStatus) {
        PackageManager.PERMISSION_GRANTED -> PermissionState.Granted
        else -> PermissionState.Denied
    }
}
