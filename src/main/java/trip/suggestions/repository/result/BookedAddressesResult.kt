package trip.suggestions.repository.result

import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress

/**
 * The booked addresses matching a search; an empty Success list still means the search worked.
 */
sealed class BookedAddressesResult {
    data class Success(val bookedAddresses: List<BookedAddress>) : BookedAddressesResult()

    data object Error : BookedAddressesResult()
}
