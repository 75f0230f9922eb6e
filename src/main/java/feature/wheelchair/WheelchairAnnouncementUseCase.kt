package feature.wheelchair

import app.customer.CustomerProfileRepository
import flags.Flag

/**
 * Pairs the announcement flag with the profile and availability sources.
 */
class WheelchairAnnouncementUseCase(
    private val noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository: Flag,
    private val customerProfileRepository: CustomerProfileRepository,
    private val getWheelchairPreferenceAvailability: WheelchairPreferenceAvailability,
)
