/*
 * Registers two boolean settings, enabled (default true) and forced (default false), in a
 * "permissionRequest" group exposed as a SettingsSource.
 */
package app.permissions

import app.config.SettingsFactory
import app.config.SettingsSource

object PermissionRequestFlags : SettingsSource {

    val group = SettingsFactory("permissionRequest")

    override fun getSettings() = group.entries

    val enabledFlag = group.registerSetting("permissionRequest_enabled", true)

    val forcedFlag = group.registerSetting("permissionRequest_forced", false)
}
