/*
 * Holds two DI providers that build new instances on each call. One builds a PushHandler from the
 * application, the settings reader and the ZenvotoHelperConfig. The other builds a
 * StoredMessagesRepository whose client comes from the NetworkClientFactory.
 */
package app.di5

import android.app.Application
import app.analytics.events.PushHandler
import app.analytics.events.ZenvotoHelperConfig
import app.config.SettingsReader
import app.pusher.testing.PusherTestPlaceholder
import pusher.republish.FallbackListener
import app.network2.NetworkClientFactory
import pusher.storedmessages.StoredMessagesApi
import pusher.storedmessages.StoredMessagesRepository
import di.DiModule

object ConfigModule : DiModule {

    /**
     * The application, the settings reader and the config are passed to PushHandler in that order.
     */
    @JvmStatic
    fun provideConfigProvider(
        module: ZenvotoHelperModule,
        application: Application,
        configProvider: SettingsReader,
        config: ZenvotoHelperConfig,
    ): PushHandler = PushHandler(application, configProvider, config)

    /**
     * Returns a StoredMessagesRepository whose client is created from
     * StoredMessagesApi.clientBuilder, together with the given metrics.
     */
    @JvmStatic
    fun provideMessagesMetrics(
        module: PusherTestPlaceholder,
        clientFactory: NetworkClientFactory,
        storedMessagesMetrics: FallbackListener,
    ): StoredMessagesRepository = StoredMessagesRepository(
        clientFactory.createClient(StoredMessagesApi.clientBuilder),
        storedMessagesMetrics,
    )
}
