/*
 * Wraps the list of booked addresses returned for the address history.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

data class BookedAddressesHistoryResponse(
    val bookedAddresses: List<BookedAddress>,
)
