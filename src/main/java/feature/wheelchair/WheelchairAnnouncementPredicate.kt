/*
 * Returns true only when nothing was announced yet, availability is NotAvailable and the profile's
 * wheelchairAccess is exactly true.
 */
package feature.wheelchair

import io.jallalio.neptune.feature.customer.model.CustomerProfile

class WheelchairAnnouncementPredicate {
    /**
     * A null profile makes the result false.
     */
    suspend operator fun invoke(
        announced: Boolean,
        availability: WheelchairPreferenceAvailability.Availability,
        customerProfile: CustomerProfile?,
    ) = !announced &&
        availability is WheelchairPreferenceAvailability.Availability.NotAvailable &&
        customerProfile?.wheelchairAccess == true
}
