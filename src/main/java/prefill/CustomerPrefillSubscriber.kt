/*
 * Reads the customer prefill JSON from a store's preferences, parses it with the store's mapper
 * and emits the result, wrapped in Optional, to a Single. A stored value gives a filled Optional.
 * A missing key gives an empty one, and so does any exception while reading or parsing; in that
 * case the exception is only logged and no error is emitted.
 */
package prefill

import customer.CustomerPreferenceKeys
import customer.DefaultCustomerPrefillStore
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import logging.Logger
import app.money.emitIfActive
import app.util3.Optional

/**
 * Emits the stored CustomerPrefillData of a [DefaultCustomerPrefillStore] owner.
 */
public class CustomerPrefillSubscriber(
    @JvmField val owner: Any,
) : SingleOnSubscribe<Optional<CustomerPrefillData>> {

    override fun subscribe(emitter: SingleEmitter<Optional<CustomerPrefillData>>) {
        // Precondition: owner is a DefaultCustomerPrefillStore. The cast runs before the try, so
        // an owner of any other type throws out of subscribe instead of emitting.
        val store = owner as DefaultCustomerPrefillStore
        // Other code that synchronizes on the same store.lock cannot run between this read and the
        // emit.
        synchronized(store.lock) {
            try {
                val json = store.appPreferences.getString(CustomerPreferenceKeys.customerPrefillDataKey, null)
                if (json != null) {
                    val data = store.mapper.fromJson(CustomerPrefillData::class.java, json)
                    Logger.debug("Loaded CustomerPrefillData $data")
                    emitter.emitIfActive(Optional(data))
                } else {
                    Logger.debug("No CustomerPrefillData to load")
                    emitter.emitIfActive(Optional(null))
                }
            } catch (e: Exception) {
                Logger.error(e, "Could not load CustomerPrefillData")
                emitter.emitIfActive(Optional(null))
            }
        }
    }
}
