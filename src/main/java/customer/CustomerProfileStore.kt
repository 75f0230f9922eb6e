/*
 * Contract for reading, saving and clearing the stored customer profile, where a read emits an
 * Optional so that an absent profile is not an error.
 */
package customer

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.util3.Optional

interface CustomerProfileStore {

    fun observeProfile(): Single<Optional<CustomerProfile>>

    fun saveProfile(customerProfile: CustomerProfile): Completable

    /**
     * Synchronous, unlike the reactive read and save.
     */
    fun reset()
}
