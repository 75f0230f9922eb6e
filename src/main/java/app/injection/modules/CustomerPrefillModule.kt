/*
 * Two static factories: one wraps a storage object in the app-level CustomerPrefillStore, the
 * other builds a ContextServiceAreaResultProvider from a Context.
 */
package app.injection.modules

import android.content.Context
import app.customer.CustomerPrefillStore
import app.servicearea.ContextServiceAreaResultProvider
import app.servicearea.injection.ServiceAreaDataModule
import di.DiModule

class CustomerPrefillModule : DiModule {

    companion object {

        /**
         * Two classes share the simple name CustomerPrefillStore: the parameter is the qualified
         * customer one, and the return type is the imported app.customer one.
         */
        @JvmStatic
        fun provideCustomerPrefillRepository(
            module: CustomerModule,
            customerPrefillDataStorage: customer.CustomerPrefillStore
        ): CustomerPrefillStore =
            CustomerPrefillStore(customerPrefillDataStorage)

        @JvmStatic
        fun provideServiceAreaPreCacheClient(
            module: ServiceAreaDataModule,
            context: Context
        ): ContextServiceAreaResultProvider =
            ContextServiceAreaResultProvider(context)
    }
}
