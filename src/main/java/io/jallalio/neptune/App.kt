/*
 * Applies the dark-mode flag, plants the injected Timber trees and then hands startup to the
 * lifecycle manager. It also supplies the injected WorkManager configuration through
 * Configuration.Provider.
 */
package io.jallalio.neptune

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import app.config.SettingsReader
import app.config.flags.DesignFlags
import app.di.NeptuneApplication
import lifecycle.AppLifecycleManager
import javax.inject.Inject
import timber.log.Timber

public open class App : NeptuneApplication(), Configuration.Provider {

    @Inject
    lateinit var configProvider: SettingsReader

    @Inject
    lateinit var appLifecycleManager: AppLifecycleManager

    @Inject
    lateinit var grove: Set<@JvmSuppressWildcards Timber.Tree>

    final override fun onCreate() {
        super.onCreate()

        // This only forces night mode on; when the flag is off, the default night mode is left
        // unchanged.
        if (configProvider.readValue(DesignFlags.darkModeFlag)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // The trees are planted before the debug log below, so that line reaches them.
        Timber.plant(*grove.toTypedArray())
        Timber.d(message = "Lifecycle/App/onCreate: ${this::class.java}")

        // initialize all modules
        appLifecycleManager.onAppCreate()
    }

    /**
     * Reads the lateinit field on each access, so it throws if accessed before injection.
     */
    final override val workManagerConfiguration: Configuration
        get() = workerConfiguration

    @Inject
    lateinit var workerConfiguration: Configuration
}
