/*
 * Maps a booked-address history response to Success, or any throwable to the shared Error object.
 * The cause is only logged, never carried in the result.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

import logging.Logger

sealed class SuggestedAddressesResponse {

    data class Success(
        val response: BookedAddressesHistoryResponse,
    ) : SuggestedAddressesResponse()

    data object Error : SuggestedAddressesResponse()

    companion object {
        fun from(response: BookedAddressesHistoryResponse): SuggestedAddressesResponse = Success(
            response,
        )

        fun from(error: Throwable): SuggestedAddressesResponse = Error.also {
            Logger.e(error)
        }
    }
}
