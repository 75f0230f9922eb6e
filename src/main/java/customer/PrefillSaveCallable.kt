/*
 * Performs the prefill write when the Completable from DefaultCustomerPrefillStore is subscribed.
 * It holds the store's lock, serializes the data with the store's mapper and puts the string under
 * customerPrefillDataKey.
 */
package customer

import customer.CustomerPreferenceKeys.customerPrefillDataKey
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import logging.Logger
import java.util.concurrent.Callable

internal class PrefillSaveCallable(
        private val store: DefaultCustomerPrefillStore,
        private val customerPrefillData: CustomerPrefillData) : Callable<Unit> {

    /**
     * The synchronized and try blocks evaluate to Unit, which is the Callable's result.
     */
    override fun call() = synchronized(store.lock) {
        try {
            val serialized = store.mapper.toJson(customerPrefillData)
            store.appPreferences.putString(customerPrefillDataKey, serialized)
            Logger.d("Saved $customerPrefillData")
        } catch (e: Exception) {
            Logger.e(e, "Could not save CustomerPrefillData")
        }
    }

}
