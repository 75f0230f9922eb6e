/*
 * Factory that builds the billing address repository from a billing client and a dispatcher.
 */
package app.loyalty5

import app.billing.BillingAddressClient
import app.billing2.BillingAddressRepositoryImpl
import app.core.CoreModule
import app.di.DiModule
import kotlinx.coroutines.CoroutineDispatcher

class BillingModule : DiModule {

    companion object {
        @JvmStatic
        fun createBillingClient(
            coreModule: CoreModule,
            billingClient: BillingAddressClient,
            defaultDispatcher: CoroutineDispatcher
        ): BillingAddressRepositoryImpl {
            return BillingAddressRepositoryImpl(
                billingClient,
                defaultDispatcher
            )
        }
    }
}
