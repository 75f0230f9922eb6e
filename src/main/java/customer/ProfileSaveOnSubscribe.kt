/*
 * Saves a profile for DefaultCustomerProfileStore each time its Completable is subscribed. Under
 * the store's lock it removes customerProfileKey, serializes the profile and writes the JSON back.
 * It then signals the emitter, or logs any exception and passes it on as an error.
 */
package customer

import customer.CustomerPreferenceKeys.customerProfileKey
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import logging.Logger
import app.money.skipIfReleased

internal class ProfileSaveOnSubscribe(
        private val store: DefaultCustomerProfileStore,
        private val customerProfile: CustomerProfile) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        synchronized(store.lock) {
            try {
                with(store.userPreferences) {
                    // The remove is issued before toJson runs, so if serialization throws, the
                    // removal has already been requested.
                    remove(customerProfileKey, commit = false)
                    val serialized = store.mapper.toJson(customerProfile)
                    putString(customerProfileKey, serialized)
                }
                Logger.d("Saved $customerProfile")
                emitter.skipIfReleased()
            } catch (e: Exception) {
                Logger.e(e, "Could not save CustomerProfile")
                // Unlike PrefillSaveCallable, a failure here reaches the subscriber as an error.
                emitter.onError(e)
            }
        }
    }

}
