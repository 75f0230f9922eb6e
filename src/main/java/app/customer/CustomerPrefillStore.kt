package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps storage public because PhonePrefillMapper saves through store.storage.
 */
class CustomerPrefillStore(val storage: customer.CustomerPrefillStore) : CustomerPrefillSource {
    /**
     * Reads straight from storage, and nothing is cached here.
     */
    override fun getPrefillData(): Single<Optional<CustomerPrefillData>> = storage.observePrefillData()

    // Stores the phone number in the prefill data, creating the data if none is stored yet.
    override fun getPrefillDataForPhone(phoneNumber: String): Completable = storage
        .observePrefillData()
        .flatMapCompletable(PhonePrefillMapper(this, phoneNumber))

    override fun savePrefillData(customerPrefillData: CustomerPrefillData): Completable = storage
        .savePrefillData(customerPrefillData)
}
