/*
 * Three static factories create storage and caching objects: DefaultCustomerPrefillStore from
 * common preferences and an address mapper, a DataProcessor, and ServiceAreaCacheImpl.
 */
package app.injection.modules

import app.config.SettingsReader
import util.time.DateProvider
import app.preferences.CommonPreferences
import app.servicearea.ServiceAreaResultProvider
import app.servicearea.ServiceAreaSource
import app.servicearea.cache.ServiceAreaCacheImpl
import app.servicearea.injection.ServiceAreaDataModule
import customer.DefaultCustomerPrefillStore
import dataprocessor.DataProcessor
import dataprocessor.injection.DataProcessorModule
import mapping.AddressMapper

class PreferencesModule : di.DiModule {

    companion object {

        @JvmStatic
        fun provideAppPreferencesStorage(
            module: CustomerModule,
            appPreferences: CommonPreferences, mapper: AddressMapper
        ): DefaultCustomerPrefillStore =
            DefaultCustomerPrefillStore(appPreferences, mapper)

        /**
         * This function keeps no instance, so every call constructs a fresh DataProcessor.
         */
        @JvmStatic
        fun provideDataProcessor(module: DataProcessorModule): DataProcessor = DataProcessor()

        /**
         * The cache gets a date provider, settings, a live ServiceAreaSource and a pre-cache
         * ServiceAreaResultProvider, in the constructor's positional order.
         */
        @JvmStatic
        fun provideServiceAreaCache(
            module: ServiceAreaDataModule, dateProvider: DateProvider,
            configProvider: SettingsReader, serviceAreaClient: ServiceAreaSource,
            serviceAreaPreCacheClient: ServiceAreaResultProvider
        ): ServiceAreaCacheImpl =
            ServiceAreaCacheImpl(dateProvider, configProvider, serviceAreaClient, serviceAreaPreCacheClient)
    }
}
