/*
 * A set of permission types to request with an optional denial message, whose description defaults
 * to the location-denied string resource.
 */
package app.permission

import androidx.annotation.StringRes
import io.jallalio.neptune.R

data class PermissionRequest(
    val permissionTypes: Set<PermissionType>,
    val deniedMessage: DeniedMessage?,
) {
    data class DeniedMessage(
        @StringRes
        val titleResId: Int = 0,

        @StringRes
        val descriptionResId: Int = R.string.zalroNor_error_locationDenied_description
    )
}
