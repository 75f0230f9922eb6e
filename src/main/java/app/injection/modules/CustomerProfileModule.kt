/*
 * A single static factory builds CustomerProfileRepositoryImpl from a profile store and a customer
 * client, passed to the constructor in that order.
 */
package app.injection.modules

import app.customer.CustomerProfileRepositoryImpl
import app.customer2.CustomerClient
import customer.CustomerProfileStore
import di.DiModule

class CustomerProfileModule : DiModule {

    companion object {

        @JvmStatic
        fun provideCustomerProfileRepository(
            module: CustomerModule,
            customerProfileStorage: CustomerProfileStore, customerClient: CustomerClient
        ): CustomerProfileRepositoryImpl =
            CustomerProfileRepositoryImpl(customerProfileStorage, customerClient)
    }
}
