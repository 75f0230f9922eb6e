/*
 * Backs CustomerPrefillStore with CommonPreferences and serializes through AddressMapper. Reading
 * is delegated to CustomerPrefillSubscriber and writing to PrefillSaveCallable. Both receive this
 * store, so the preferences, mapper and lock are internal rather than private.
 */
package customer

import mapping.AddressMapper
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.util3.Optional
import prefill.CustomerPrefillSubscriber
import app.preferences.CommonPreferences

class DefaultCustomerPrefillStore(
        internal val appPreferences: CommonPreferences,
        internal val mapper: AddressMapper) : CustomerPrefillStore {

    /**
     * Monitor that PrefillSaveCallable holds for the whole serialize-and-put step.
     */
    internal val lock = Any()

    override fun observePrefillData(): Single<Optional<CustomerPrefillData>> =
            Single.create(CustomerPrefillSubscriber(this))

    /**
     * fromCallable defers the write until subscription, and since the callable catches and logs
     * its own exceptions, this Completable completes normally even when the write fails.
     */
    override fun savePrefillData(customerPrefillData: CustomerPrefillData): Completable =
            Completable.fromCallable(PrefillSaveCallable(this, customerPrefillData))

}
