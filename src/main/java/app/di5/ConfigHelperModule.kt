/*
 * Supplies a new ConfigTimeoutFlowSource built around the given SettingsReader on each call.
 */
package app.di5

import app.config.SettingsReader
import app.config.timeout.ConfigTimeoutFlowSource
import app.pusher.testing.PusherTestPlaceholder
import di.DiModule

object ConfigHelperModule : DiModule {

    @JvmStatic
    fun provideConfigHelper(module: PusherTestPlaceholder, configProvider: SettingsReader): ConfigTimeoutFlowSource =
        ConfigTimeoutFlowSource(configProvider)
}
