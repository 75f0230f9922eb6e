/*
 * Suspend contract for saving, searching, toggle-checking and clearing booked addresses; the first
 * three report their outcome through result values, while deletion returns nothing.
 */
package suggestions.bookedaddress

import app.auth.result.Answer
import app.auth.result.AuthStatusResult
import app.auth.result.BookedAddressesResult
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress

interface BookedAddressStore {
    suspend fun saveBookedAddresses(addresses: List<BookedAddress>) : AuthStatusResult
    suspend fun findBookedAddresses(searchText : String, maxResults: Int) : BookedAddressesResult
    suspend fun canToggleBookedAddress(bookedAddressId : String, limit: Int, maxSlots: Int) : Answer
    suspend fun deleteBookedAddresses()
}
