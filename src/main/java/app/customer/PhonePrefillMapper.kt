/*
 * Sets the phone number on prefill data and returns the save Completable. When no data is stored,
 * a new record is built with just the phone; otherwise the stored record is copied with the phone
 * replaced.
 */
package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class PhonePrefillMapper(private val store: CustomerPrefillStore, private val phoneNumber: String) : Function<Optional<CustomerPrefillData>, Completable> {
    override fun apply(prefillData: Optional<CustomerPrefillData>): Completable {
        val data = if (!prefillData.isPresent) CustomerPrefillData(phone = phoneNumber) else prefillData.value!!.copy(phone = phoneNumber)
        // Writes through the store's storage directly rather than through
        // CustomerPrefillStore.savePrefillData.
        return store.storage.savePrefillData(data)
    }
}
