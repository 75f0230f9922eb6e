/*
 * Implements ZenroVioService on top of ZenroVioApi by turning client request models into proto
 * requests and proto responses back into client models. Each method wraps both the network call
 * and the mapping in SafeRunner.runCatchingSuspend. A thrown exception is passed to getOrElse,
 * which builds the from(throwable) form of the same result type.
 */
package zenrovio.api

import app.util3.SafeRunner
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacement
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementRequest
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResponse
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResult
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SuggestedAddressesResponse
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.ToggleFavoriteRequest
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacementRequest as ProtoSearchAddressReplacementRequest
import io.jallalio.protos.trip.zenrovio.http.v1.ToggleFavoriteRequest as ProtoToggleFavoriteRequest
import zenrovio.mapper.BookedAddressesMapper

class ZenroVioRepository(
    private val zenroVioApiClient: ZenroVioApi
) : ZenroVioService {
    override suspend fun getSuggestedAddresses(limit: Int): SuggestedAddressesResponse {
        // A failure in the mapper or in from(data) is caught just like a network failure, because
        // all three steps run inside the block.
        return SafeRunner.runCatchingSuspend {
            val response = zenroVioApiClient.getSuggestedAddresses(limit = limit)
            val data = BookedAddressesMapper.map(response)
            SuggestedAddressesResponse.from(data)
        }.getOrElse { SuggestedAddressesResponse.from(it) }
    }

    override suspend fun toggleFavorite(request: ToggleFavoriteRequest): SuggestedAddressesResponse {
        return SafeRunner.runCatchingSuspend {
            // The proto request carries only the address id. The reply is the full booked-address
            // history, mapped the same way as getSuggestedAddresses.
            val data = ProtoToggleFavoriteRequest(
                request.addressId
            )
            val response = zenroVioApiClient.toggleFavorite(request = data)
            val favourite = BookedAddressesMapper.map(response)
            SuggestedAddressesResponse.from(favourite)
        }.getOrElse { throwable ->
            SuggestedAddressesResponse.from(throwable)
        }
    }

    override suspend fun searchAddressReplacement(request: SearchAddressReplacementRequest): SearchAddressReplacementResult {
        return SafeRunner.runCatchingSuspend {
            val data = ProtoSearchAddressReplacementRequest(
                request.searchTerm,
                request.locationBounds?.run {
                    io.jallalio.protos.trip.zenrovio.http.v1.LocationBounds(
                        topLeft.lat,
                        topLeft.lon,
                        bottomRight.lat,
                        bottomRight.lon
                    )
                }
            )
            // Copies each proto address field by field and keeps the order. An empty addresses
            // list gives an empty result list, not a failure.
            val response = zenroVioApiClient.searchAddressReplacement(data).run {
                SearchAddressReplacementResponse(
                    searchAddressReplacements = addresses.map { proto ->
                        SearchAddressReplacement(
                            id = proto.id,
                            primaryText = proto.primaryText,
                            secondaryText = proto.secondaryText,
                            latitude = proto.latitude,
                            longitude = proto.longitude,
                        )
                    }
                )
            }
            SearchAddressReplacementResult.from(response)
        }.getOrElse { throwable ->
            SearchAddressReplacementResult.from(throwable)
        }
    }

}
