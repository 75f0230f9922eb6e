/*
 * Exposes a function value that maps a Throwable to a PrebookingCancelTripResult via its from
 * factory.
 */
package app.eltafen

import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult

internal val PrebookingCancelResultMapper: (Throwable) -> PrebookingCancelTripResult =
    PrebookingCancelTripResult::from
