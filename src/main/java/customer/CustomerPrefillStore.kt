package customer

import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Reads and writes the customer's prefill data as RxJava streams.
 */
interface CustomerPrefillStore {

    fun observePrefillData(): Observable<CustomerPrefillData>

    fun savePrefillData(customerPrefillData: CustomerPrefillData): Completable
}
