/*
 * Supplies a clock provider and a Google Pay manager through static companion functions that a DI
 * framework can call. The first argument of each function is never read. The Google Pay function
 * forwards its other five arguments positionally to the GooglePayManager constructor.
 */
package app.di2

import app.config.SettingsReader
import app.googlepay.GooglePayManager
import googlePay.GooglePayClientProvider
import googlepay.GooglePayRequestBuilder
import androidx.test.espresso.idling.CountingIdlingResource
import kotlinx.coroutines.CoroutineDispatcher
import app.customer.CustomerProfileRepository
import scope.OwnerScope
import util.time.SystemClockProvider

/**
 * Static provider functions; each module argument is only required to be non-null.
 */
class AppModule : di.DiModule {

    companion object {

        /**
         * Each call constructs a new SystemClockProvider and ignores the repository argument.
         */
        @JvmStatic
        fun provideDateProvider(module: CustomerProfileRepository): SystemClockProvider =
            SystemClockProvider()

        /**
         * The arguments go positionally in the order config, request builder, client provider,
         * dispatcher, idling resource, so any change to GooglePayManager's parameter order must be
         * mirrored here.
         */
        @JvmStatic
        fun provideGooglePayManager(
            module: OwnerScope,
            configProvider: SettingsReader,
            googlePayJsonHelper: GooglePayRequestBuilder,
            googlePayClientProvider: GooglePayClientProvider,
            defaultDispatcher: CoroutineDispatcher,
            googlePayClientIdlingResource: CountingIdlingResource,
        ): GooglePayManager =
            GooglePayManager(
                configProvider,
                googlePayJsonHelper,
                googlePayClientProvider,
                defaultDispatcher,
                googlePayClientIdlingResource,
            )
    }
}
