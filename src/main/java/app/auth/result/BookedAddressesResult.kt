/*
 * Result of loading booked addresses, where Success carries the list and Error carries nothing.
 */
package app.auth.result

import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress

sealed class BookedAddressesResult {
    data class Success(
        val addresses: List<BookedAddress>
    ) : BookedAddressesResult()

    data object Error : BookedAddressesResult()
}
