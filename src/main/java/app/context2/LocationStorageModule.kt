package app.context2

import android.app.Application
import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import di.DiModule
import io.jallalio.neptune.core.location.storage.LocationStorageImpl
import location.LocationModule
import kotlinx.coroutines.CoroutineDispatcher

class LocationStorageModule : DiModule {

    companion object {
        // The module instance only has to be non-null; the storage is built here directly.
        @JvmStatic
        fun createLocationStorage(
            module: LocationModule,
            context: Context,
            objectMapper: ObjectMapper,
            defaultDispatcher: CoroutineDispatcher,
        ): LocationStorageImpl {
            // The module argument is never read; storage is built only from context, objectMapper
            // and defaultDispatcher.
            return LocationStorageImpl(context, objectMapper, defaultDispatcher)
        }

        @JvmStatic
        fun provideApplication(contextHolder: ContextHolder): Application = Contexts.getApplication(contextHolder.context)
            .also {
                // Runs on every call, so each Application is passed to
                // Preconditions.checkNotNullFromProvides before it is returned.
                Preconditions.checkNotNullFromProvides(it)
            }
    }
}
