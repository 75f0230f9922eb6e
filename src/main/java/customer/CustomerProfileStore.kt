package customer

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Reads, writes and clears the saved CustomerProfile.
 */
interface CustomerProfileStore {

    fun observeProfile(): Observable<CustomerProfile>

    fun saveProfile(customerProfile: CustomerProfile): Completable

    /**
     * Runs as soon as it is called, unlike saveProfile's Completable.
     */
    fun reset()
}
