/*
 * Provides the billing address client and an idling resource. The mockDataEnabled debug flag is
 * read each time the client provider runs, and that read decides between the fake and the
 * network-backed client.
 */
package app.di.modules

import app.billing.BillingAddressApi
import app.billing.BillingAddressClient
import app.billing.BillingAddressRepositoryImpl
import app.billing.BillingCallDecorator
import app.billing.FakeBillingAddressClient
import app.billing.di.CoreModule
import app.config.SettingsReader
import app.debug.config.DebugFlags
import app.idling.PusherIdlingResource
import app.idling.di.IdlingModule
import app.network2.NetworkClientFactory

object ClientModule : di.DiModule {

  fun provideSwitchableClient(
    coreModule: CoreModule,
    configProvider: SettingsReader,
    clientFactory: NetworkClientFactory,
    debugHelper: BillingCallDecorator
  ): BillingAddressClient {
    // With the flag set, a FakeBillingAddressClient is returned and no network client is created.
    // Otherwise a client is built from BillingAddressApi.builder. Both paths receive the same
    // decorator.
    return if (configProvider.readValue(DebugFlags.mockDataEnabled)) {
      FakeBillingAddressClient(debugHelper)
    } else {
      val client = clientFactory.createClient(BillingAddressApi.builder)
      BillingAddressRepositoryImpl(client, debugHelper)
    }
  }

  fun provideIdlingResource(idlingModule: IdlingModule): PusherIdlingResource {
    // A new instance is returned on every call.
    return PusherIdlingResource()
  }
}
