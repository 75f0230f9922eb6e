package app.di

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.jallalio.neptune.App

/**
 * Base of the app's Application: holds the application's [SingletonComponentImpl] and injects the
 * App with it before App.onCreate runs. Activities and fragments reach the component through
 * Hilt's component managers, which look for this holder on the application.
 */
abstract class NeptuneApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * Set before injecting, so the App is injected once even if onCreate runs again.
     */
    private var injected = false

    private val componentManager = ApplicationComponentManager {
        SingletonComponentImpl(ApplicationContextModule(this))
    }

    final override fun componentManager(): ApplicationComponentManager = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection comes first, so the App's fields are set when its own onCreate reads them.
        if (!injected) {
            injected = true
            (generatedComponent() as AppInjector).injectApp(this as App)
        }
        super.onCreate()
    }

    /**
     * Implemented by the singleton component.
     */
    interface AppInjector {
        fun injectApp(app: App)
    }
}
