package app.di5

import android.app.Application
import app.analytics.events.ZenvotoConfigurator
import app.analytics.events.ZenvotoHelperConfig
import app.config.SettingsReader
import app.pusher.testing.PusherTestPlaceholder
import metrics.StoredMessagesMetrics
import app.network2.NetworkClientFactory
import pusher.storedmessages.StoredMessagesApi
import pusher.storedmessages.StoredMessagesRepository
import di.DiModule

object ConfigModule : DiModule {

    /**
     * Builds the configurator from the application, the settings reader and the helper config.
     */
    @JvmStatic
    fun provideConfigProvider(
        module: ZenvotoHelperModule,
        application: Application,
        configProvider: SettingsReader,
        config: ZenvotoHelperConfig,
    ): ZenvotoConfigurator = ZenvotoConfigurator(application, configProvider, config)

    /**
     * Returns a StoredMessagesRepository whose client is created from
     * StoredMessagesApi.definition, together with the given metrics.
     */
    @JvmStatic
    fun provideMessagesMetrics(
        module: PusherTestPlaceholder,
        clientFactory: NetworkClientFactory,
        storedMessagesMetrics: StoredMessagesMetrics,
    ): StoredMessagesRepository = StoredMessagesRepository(
        clientFactory.create(StoredMessagesApi.definition),
        storedMessagesMetrics,
    )
}
