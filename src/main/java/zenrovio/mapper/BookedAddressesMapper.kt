/*
 * Converts the proto reply of previously booked addresses into the client model. Each proto entry
 * becomes one BookedAddress with its id, favourite flag, two text lines and coordinates copied
 * across. An empty proto list gives an empty history.
 */
package zenrovio.mapper

import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddressesHistoryResponse
import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddressesHistoryResponse as ProtoBookedAddressesHistoryResponse

/**
 * Copies the booked-address history of a trip-suggestions answer into the client model, keeping
 * the order the backend gave.
 */
object BookedAddressesMapper {

    /**
     * Kotlin's map builds a new list, so the result does not share the proto's list.
     */
    fun map(response: ProtoBookedAddressesHistoryResponse): BookedAddressesHistoryResponse =
        BookedAddressesHistoryResponse(
            bookedAddresses = response.bookedAddresses.map { proto ->
                BookedAddress(
                    id = proto.id,
                    isFavorite = proto.isFavorite,
                    primaryText = proto.primaryText,
                    secondaryText = proto.secondaryText,
                    latitude = proto.latitude,
                    longitude = proto.longitude,
                )
            }
        )
}
