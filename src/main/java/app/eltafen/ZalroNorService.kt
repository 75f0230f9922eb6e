/*
 * Defines the three suspending trip operations that callers use. Each operation returns a result
 * type. The cancellation result is a PrebookingCancelTripResult rather than an HTTP Response.
 */
package app.eltafen

import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

/**
 * Uses the shared client models, not the v7 protobuf types of ZalroNorApi.
 */
interface ZalroNorService {
    suspend fun requestTrip(trip: RequestTrip): RequestTripResult
    suspend fun orderTrip(trip: OrderTrip): OrderTripResult
    /**
     * Unlike ZalroNorApi.cancelPrebooking, this returns a model result, so implementations must
     * turn any HTTP outcome into it themselves.
     */
    suspend fun cancelPrebooking(trip: PrebookingCancelTrip): PrebookingCancelTripResult
}
