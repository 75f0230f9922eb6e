/*
 * Reads a stored customer profile JSON from the preferences of a DefaultCustomerProfileStore and
 * parses it with that store's mapper. It emits the result as an Optional on an RxJava Single. The
 * whole read runs while holding the store's lock, so it cannot interleave with other code that
 * synchronizes on the same lock object.
 */
package app.core.events

import customer.CustomerPreferenceKeys
import customer.DefaultCustomerProfileStore
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import logging.Logger
import app.money.emitIfActive
import app.util3.Optional

class CustomerProfileLoader(val target: Any) : SingleOnSubscribe<Optional<CustomerProfile>> {

    override fun subscribe(emitter: SingleEmitter<Optional<CustomerProfile>>) {
        (target as DefaultCustomerProfileStore).run {
            synchronized(lock) {
                // Every path hands exactly one Optional to emitIfActive. Missing or
                // unparsable JSON both give an empty Optional.
                try {
                    val customerProfileJson = userPreferences.getString(CustomerPreferenceKeys.customerProfileKey, null)
                    if (customerProfileJson != null) {
                        val customerProfile = mapper.fromJson(CustomerProfile::class.java, customerProfileJson)
                        Logger.info("Loaded CustomerProfile $customerProfile")
                        emitter.emitIfActive(Optional(customerProfile))
                    } else {
                        Logger.info("No CustomerProfile to load")
                        emitter.emitIfActive(Optional<CustomerProfile>(null))
                    }
                } catch (e: Exception) {
                    Logger.error(e, "Could not load CustomerProfile")
                    emitter.emitIfActive(Optional<CustomerProfile>(null))
                }
            }
        }
    }
}
