/*
 * Persists the booked-address list as one JSON string under a single preference key and answers
 * searches and favorite-toggle checks against it. Each public method switches to the injected IO
 * dispatcher and holds one mutex, so within one instance a save, search, toggle check or delete
 * never overlaps another. Reads go through loadBookedAddresses, which deserializes the whole list
 * on every call. Failures are logged and mapped to error results rather than rethrown.
 */
package suggestions.bookedaddress

import app.auth.result.Answer
import app.auth.result.AuthStatusResult
import app.auth.result.BookedAddressesResult
import logging.Logger
import app.preferences.TypedPreferences
import booking2.BookingKeys
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BookedAddressStorage(
    private val userPreferences: TypedPreferences,
    private val mapper: ObjectMapper,
    private val ioDispatcher: CoroutineDispatcher
) : BookedAddressStore {

    /**
     * Guards every read and write of the stored JSON, so a search or toggle check never runs
     * between the remove and the put in saveBookedAddresses and finds no list.
     */
    private val mutex = Mutex()

    override suspend fun saveBookedAddresses(addresses: List<BookedAddress>): AuthStatusResult {
        return withContext(ioDispatcher) {
            mutex.withLock {
                try {
                    // The old value is cleared first, so if serialization on the next line throws,
                    // the key stays removed and Error is returned.
                    userPreferences.remove(BookingKeys.bookedAddresses, false)
                    val jsonAddresses = mapper.writeValueAsString(addresses)
                    userPreferences.putString(BookingKeys.bookedAddresses, jsonAddresses)
                    AuthStatusResult.Success
                } catch (e: Throwable) {
                    Logger.e(e, "Error while saving booked addresses")
                    AuthStatusResult.Error
                }
            }
        }
    }

    override suspend fun findBookedAddresses(
        searchText: String,
        maxResults: Int
    ): BookedAddressesResult {
        return withContext(ioDispatcher) {
            mutex.withLock {
                try {
                    val bookedAddresses = loadBookedAddresses()
                    // An empty searchText keeps every address; otherwise primaryText must start
                    // with it, ignoring case. Sorting on the Boolean puts favorites (true) first
                    // and, being stable, keeps stored order within each group. maxResults of zero
                    // gives an empty list, while a negative value makes take throw, which ends in
                    // Error.
                    val matchingBookedAddresses = bookedAddresses
                        .filter { searchText.isEmpty() || it.primaryText.startsWith(searchText, ignoreCase = true) }
                        .sortedByDescending { it.isFavorite }
                        .take(maxResults)

                    BookedAddressesResult.Success(matchingBookedAddresses)
                } catch (e: Throwable) {
                    Logger.e(e, "Error while finding booked addresses")
                    BookedAddressesResult.Error
                }
            }
        }
    }

    override suspend fun canToggleBookedAddress(
        bookedAddressId: String,
        limit: Int,
        maxSlots: Int
    ): Answer {
        return withContext(ioDispatcher) {
            mutex.withLock {
                try {
                    val bookedAddresses = loadBookedAddresses()
                    val addressById = bookedAddresses.find { bookedAddressId == it.id }
                    val countIsFavorites = bookedAddresses.count { it.isFavorite }
                    // Yes only for a stored address that is already a favorite or when favorites
                    // plus limit stay below maxSlots: 3 favorites, limit 1, maxSlots 5 gives 4 <
                    // 5, so Yes; 4 favorites gives 5 < 5, so No. An unknown id falls through to
                    // Error.
                    if (addressById != null
                        && (addressById.isFavorite || countIsFavorites + limit < maxSlots)) {
                        Logger.i("Toggle of booked address is possible, addressId=$bookedAddressId")
                        Answer.Yes
                    } else if (addressById != null) {
                        Logger.i("Toggle of booked address is not possible, addressId=$bookedAddressId")
                        Answer.No
                    } else {
                        Logger.wtf("Attempted to check toggling of not stored booked address, addressId=$bookedAddressId")
                        Answer.Error
                    }
                } catch (e: Throwable) {
                    Logger.e(e, "Error while checking id booked address can be toggled, addressId=$bookedAddressId")
                    Answer.Error
                }
            }
        }
    }

    override suspend fun deleteBookedAddresses() {
        withContext(ioDispatcher) {
            mutex.withLock {
                Logger.d("Deleting stored booked addresses")
                // Failures are only logged; callers get no signal whether the entry was removed.
                runCatching {
                    userPreferences.remove(BookingKeys.bookedAddresses, false)
                }.fold(
                    onSuccess = { Logger.i("Deleted stored booked addresses") },
                    onFailure = { Logger.e(it, "Failed delete stored booked addresses") }
                )
            }
        }
    }

    /**
     * Callers must already hold the mutex. A missing key yields an empty list, while malformed
     * JSON throws into the caller's catch block.
     */
    private fun loadBookedAddresses(): List<BookedAddress> {
        val json = userPreferences.getString(BookingKeys.bookedAddresses, null)
        val addresses: List<BookedAddress> = if (json != null) {
            mapper.readValue(json, object : TypeReference<List<BookedAddress>>() {})
        } else {
            Logger.i("No booked addresses to load")
            emptyList()
        }
        return addresses
    }
}
