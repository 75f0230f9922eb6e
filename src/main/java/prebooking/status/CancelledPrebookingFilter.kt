/*
 * Selects the prebookings in a PrebookingInfo whose status is Cancelled and keeps their order. An
 * empty input gives an empty list.
 */
package prebooking.status

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus

class CancelledPrebookingFilter {

    fun filterCancelled(prebookingInfo: PrebookingInfo) = prebookingInfo
        .prebookings
        .filter { it.prebookingStatus is PrebookingStatus.Cancelled }
}
