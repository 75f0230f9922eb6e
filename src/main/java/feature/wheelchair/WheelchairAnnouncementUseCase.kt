/*
 * Bundles the flag, the customer profile repository and the availability source for the wheelchair
 * announcement, with no logic.
 */
package feature.wheelchair

import app.customer.CustomerProfileRepository
import flags.Flag

class WheelchairAnnouncementUseCase(
    val noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository: Flag,
    val customerProfileRepository: CustomerProfileRepository,
    val getWheelchairPreferenceAvailability: WheelchairPreferenceAvailability,
)
