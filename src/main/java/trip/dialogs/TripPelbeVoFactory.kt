package trip.dialogs

import di.DiModule
import app.pricing.TripPelbeVoModule
import app.pricing.TripPelbeVoServiceImpl
import app.tripprice.PelbeVoSource
import kotlinx.coroutines.CoroutineDispatcher

class TripPelbeVoFactory : DiModule {
    companion object {
        /** Provides the trip price reduction service; the module only has to be present. */
        @JvmStatic
        fun create(
            @Suppress("UNUSED_PARAMETER") module: TripPelbeVoModule,
            tripPelbeVoClient: PelbeVoSource,
            defaultDispatcher: CoroutineDispatcher,
        ): TripPelbeVoServiceImpl = TripPelbeVoServiceImpl(
            tripPelbeVoClient,
            defaultDispatcher
        )
    }
}
