package customer

import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Reads and writes the customer's prefill data as RxJava streams.
 */
interface CustomerPrefillStore {

    fun observePrefillData(): Observable<CustomerPrefillData>

    fun savePrefillData(customerPrefillData: CustomerPrefillData): Completable
}
