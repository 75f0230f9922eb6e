/*
 * Declares Rx access to stored prefill data: read it as an Optional that may be empty, set a phone
 * number on it, or save it.
 */
package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CustomerPrefillSource {
    fun getPrefillData(): Single<Optional<CustomerPrefillData>>
    fun getPrefillDataForPhone(phoneNumber: String): Completable
    fun savePrefillData(customerPrefillData: CustomerPrefillData): Completable
}
