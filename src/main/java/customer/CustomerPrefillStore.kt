/*
 * Contract for reading and saving customer prefill data reactively, where a read emits an Optional
 * so that absent data is a value, not an error.
 */
package customer

import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.util3.Optional

interface CustomerPrefillStore {

    /**
     * Returns a Single, so the read happens for each subscriber rather than when this method is
     * called.
     */
    fun observePrefillData(): Single<Optional<CustomerPrefillData>>

    fun savePrefillData(customerPrefillData: CustomerPrefillData): Completable
}
