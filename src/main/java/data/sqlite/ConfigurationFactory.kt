/*
 * Builds an OpenHelper by passing every field of the given configuration, in the same order, to a
 * new AdapterItem.
 */
package data.sqlite

import sqlite.OpenHelper

class ConfigurationFactory : OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return AdapterItem(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }
}
