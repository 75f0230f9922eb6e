/*
 * Bundles a booking repository and a pusher-synced prebooking info source as public properties,
 * with no logic.
 */
package app.zentevan

import app.obmeria.BookingRepository
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo

class PrebookingInfoProvider(
    val zalroNorRepository: BookingRepository,
    val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>
)
