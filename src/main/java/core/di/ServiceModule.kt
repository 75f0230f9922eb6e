/*
 * Provides a CustomerConsentRepository built from settings, the customer client and a date source,
 * and binds SceneNavigatorImpl as the SceneNavigator.
 */
package core.di

import app.config.SettingsReader
import app.customer.CustomerConsentRepository
import app.customer.CustomerConsentRepositoryImpl
import app.customer2.CustomerClient
import app.injection.modules.CustomerModule
import app.navigation.scene.SceneNavigator
import app.navigation.scene.SceneNavigatorImpl
import di.DiModule
import util.time.DateProvider

internal class ServiceModule : DiModule {

    companion object {

        @JvmStatic
        fun provideConfiguredService(
            module: CustomerModule,
            configProvider: SettingsReader,
            customerClient: CustomerClient,
            dateProvider: DateProvider,
        ): CustomerConsentRepository {
            return CustomerConsentRepositoryImpl(configProvider, customerClient, dateProvider)
        }

        @JvmStatic
        fun bindImplementation(module: ArrayListFactory, impl: SceneNavigatorImpl): SceneNavigator {
            // The implementation is returned unchanged and exposed only through its interface
            // type.
            return impl
        }
    }
}
