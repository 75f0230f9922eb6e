package app.core.events

import android.database.Cursor
import customer.CustomerPreferenceKeys
import customer.DefaultCustomerProfileStore
import dj0.b_2
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import logging.Logger
import map.MapController
import rxutil.activeIfDisposable
import si0.t_2
import app.util3.Optional
import java.util.HashSet

class CustomerProfileLoader(val target: Any) : t_2<Optional<CustomerProfile>>, mf.b_2.g_2,
    RetryQueue.Mapper<Cursor, Any> {

    override fun a(emitter: b_2.a_2<Optional<CustomerProfile>>) {
        (target as DefaultCustomerProfileStore).run {
            // Holding the lock keeps this read from interleaving with other code that uses the
            // same lock.
            synchronized(lock) {
                // Every path hands exactly one Optional to activeIfDisposable. Missing or
                // unparsable JSON both give an empty Optional.
                try {
                    val customerProfileJson = userPreferences.getString(CustomerPreferenceKeys.customerProfileKey, null)
                    if (customerProfileJson != null) {
                        val customerProfile = mapper.fromJson(CustomerProfile::class.java, customerProfileJson)
                        Logger.info("Loaded CustomerProfile $customerProfile")
                        activeIfDisposable(emitter, Optional(customerProfile))
                    } else {
                        Logger.info("No CustomerProfile to load")
                        activeIfDisposable(emitter, Optional<CustomerProfile>(null))
                    }
                } catch (e: Exception) {
                    Logger.error(e, "Could not load CustomerProfile")
                    activeIfDisposable(emitter, Optional<CustomerProfile>(null))
                }
            }
        }
    }

    override fun b(item: of.k_2) {
        target as MapController
    }

    override fun apply(from: Cursor): Any? {
        // Groups rows by column 0, and columns 1 and 2 form each entry. Duplicate entries collapse
        // in the HashSet.
        with(target as MutableMap<Long, MutableSet<RetryQueue.Entry>>) {
            while (from.moveToNext())
                get(from.getLong(0))?.apply {
                    add(RetryQueue.Entry(from.getString(1), from.getString(2)))
                } ?: put(from.getLong(0), HashSet<RetryQueue.Entry>().apply {
                    add(RetryQueue.Entry(from.getString(1), from.getString(2)))
                })
        }
        // Results go into the target map, so the return value is always null.
        return null
    }
}
