/*
 * Sends a prebooking cancellation through the client's api by turning the shared model into the v7
 * protobuf request.
 */
package app.eltafen

import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import retrofit2.Response

/**
 * Only tripId is carried into the v7 request, and the Retrofit Response is handed back unchanged.
 */
internal suspend fun ZalroNorClient.cancelPrebookingLambda(
    trip: PrebookingCancelTrip
): Response<Unit> =
    api.cancelPrebooking(
        prebookingCancelTrip = io.jallalio.protos.trip.zalronor.http.v7.PrebookingCancelTrip(
            trip_id = trip.tripId
        )
    )
