package services

import android.app.Service
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's injected services: before its own onCreate runs, the service is handed to the
 * application's singleton component, which sets its injected fields.
 */
abstract class BaseService : Service() {

    override fun onCreate() {
        ((application as GeneratedComponentManager<*>).generatedComponent() as Injector).injectService(this)
        super.onCreate()
    }

    /**
     * Implemented by the singleton component.
     */
    interface Injector {
        fun injectService(service: BaseService)
    }
}
