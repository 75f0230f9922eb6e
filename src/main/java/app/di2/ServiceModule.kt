/*
 * Provides a connection manager, the default coroutine dispatcher, a booking repository and the
 * trip payment flags. The default dispatcher comes from DispatcherHolder.defaultDispatcher, which
 * is Dispatchers.Default. It is the only function here returning a bare CoroutineDispatcher. The
 * connection manager and booking repository forward their non-module arguments positionally to
 * their constructors.
 */
package app.di2

import annotations2.ScopeOwner
import app.obmeria.BookingRepositoryImpl
import app.config.SettingsReader
import app.di6.ModuleScope
import app.iot.connection.ConnectionManagerImpl
import app.iot2.MqttClient
import app.eltafen.ZalroNorService
import auth.flow2.AuthGateway
import kotlinx.coroutines.CoroutineDispatcher
import payment.flags.PaymentFeatureFlags
import payment.host.ModuleHost
import util.time.DateProvider

/**
 * Static provider functions; each module argument is only required to be non-null.
 */
class ServiceModule : di.DiModule {

    companion object {

        /**
         * Internal, so callable only from the same Kotlin module. The date provider, settings
         * reader, MQTT client and awsCredentialsProviderProvider go to ConnectionManagerImpl in
         * that order.
         */
        @JvmStatic
        internal fun provideConnectionManager(
            module: ModuleScope,
            dateProvider: DateProvider,
            configProvider: SettingsReader,
            client: MqttClient,
            awsCredentialsProviderProvider: AuthGateway,
        ): ConnectionManagerImpl =
            ConnectionManagerImpl(dateProvider, configProvider, client, awsCredentialsProviderProvider)

        /**
         * Work launched on this dispatcher runs on the shared CPU-bound Default pool, not the IO
         * pool.
         */
        @JvmStatic
        fun provideDefaultDispatcher(dispatcherHolder: DispatcherHolder): CoroutineDispatcher =
            dispatcherHolder.defaultDispatcher

        /**
         * Internal as well. It passes the config, ZalroNorService client and dispatcher in
         * constructor order.
         */
        @JvmStatic
        internal fun provideBookingRepository(
            module: ScopeOwner,
            configProvider: SettingsReader,
            zalroNorClient: ZalroNorService,
            defaultDispatcher: CoroutineDispatcher,
        ): BookingRepositoryImpl =
            BookingRepositoryImpl(configProvider, zalroNorClient, defaultDispatcher)

        /**
         * PaymentFeatureFlags is referenced as an object, so every call returns that same instance.
         */
        @JvmStatic
        fun provideTripPaymentConfig(module: ModuleHost): PaymentFeatureFlags = PaymentFeatureFlags
    }
}
