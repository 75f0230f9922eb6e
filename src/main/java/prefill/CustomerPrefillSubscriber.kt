package prefill

import customer.CustomerPreferenceKeys
import customer.DefaultCustomerPrefillStore
import emission.SingleCreator.ActionHandler
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import logging.Logger
import mapmodel.MapMarker
import maps.GoogleMapHandle
import app.money.DisposableExt
import reactive.OnSubscribeAction
import app.util3.Optional

/**
 * Emits the stored CustomerPrefillData of a [DefaultCustomerPrefillStore] owner;
 * as a marker click listener it leaves the click unhandled.
 */
public class CustomerPrefillSubscriber(
    @JvmField val owner: Any,
) : GoogleMapHandle.MarkerHandler, OnSubscribeAction<Optional<CustomerPrefillData?>> {

    override fun subscribe(emitter: ActionHandler<Optional<CustomerPrefillData?>>) {
        // The cast runs before the try, so an owner of another type throws to the caller.
        val store = owner as DefaultCustomerPrefillStore
        // Holding store.lock keeps this read from interleaving with other code that holds the same
        // lock.
        synchronized(store.lock) {
            try {
                val json = store.appPreferences.getString(CustomerPreferenceKeys.customerPrefillDataKey, null)
                // A missing key emits an empty Optional rather than emitting nothing.
                if (json != null) {
                    val data = store.mapper.fromJson(CustomerPrefillData::class.java, json)
                    Logger.INSTANCE.debug("Loaded CustomerPrefillData $data")
                    DisposableExt.emitIfActive(emitter, Optional(data))
                } else {
                    Logger.INSTANCE.debug("No CustomerPrefillData to load")
                    DisposableExt.emitIfActive(emitter, Optional(null))
                }
            } catch (e: Exception) {
                // Read or parse failures are logged and emitted as an empty Optional, so
                // subscribers see the same thing as when no data is stored.
                Logger.INSTANCE.error(e, "Could not load CustomerPrefillData")
                DisposableExt.emitIfActive(emitter, Optional(null))
            }
        }
    }

    /**
     * Returning false leaves the click unhandled.
     */
    override fun submit(marker: MapMarker): Boolean = false

}
