/*
 * Backs CustomerProfileStore with TypedPreferences under customerProfileKey. Loading is delegated
 * to CustomerProfileLoader and saving to ProfileSaveOnSubscribe, and each is handed this store.
 * Saving and reset both synchronize on lock, so a reset cannot land between a save's remove and
 * its put.
 */
package customer

import mapping.AddressMapper
import customer.CustomerPreferenceKeys.customerProfileKey
import app.core.events.CustomerProfileLoader
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.util3.Optional
import app.preferences.TypedPreferences

class DefaultCustomerProfileStore(
        internal val userPreferences: TypedPreferences,
        internal val mapper: AddressMapper) : CustomerProfileStore {

    /**
     * Shared by reset and ProfileSaveOnSubscribe; anything else touching customerProfileKey should
     * take it too.
     */
    internal val lock = Any()

    override fun observeProfile(): Single<Optional<CustomerProfile>> =
            Single.create(CustomerProfileLoader(this))

    /**
     * Completable.create defers the save until subscription, and each subscription repeats the
     * whole save.
     */
    override fun saveProfile(customerProfile: CustomerProfile): Completable =
            Completable.create(ProfileSaveOnSubscribe(this, customerProfile))

    override fun reset() {
        synchronized(lock) {
            // Removes only the profile entry and leaves the other keys in userPreferences
            // untouched.
            userPreferences.remove(customerProfileKey, commit = false)
        }
    }

}
