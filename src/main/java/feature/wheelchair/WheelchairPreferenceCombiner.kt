package feature.wheelchair

import app.booking.TripPreferences
import app.booking.TripPreferences.SeatStatus.Source
import feature.wheelchair.WheelchairPreferenceAvailability.Availability

class WheelchairPreferenceCombiner(
    private val preferenceUpdater: WheelchairPreferenceUpdater,
) {
    /**
     * Writes the reconciled wheelchair seat status straight through the updater's repository.
     */
    suspend operator fun invoke(
        availability: Availability,
        seatStatus: TripPreferences.SeatStatus,
        wheelchairAccess: Boolean?,
    ) {
        when {
            /**
             * No wheelchair seats in the service area: switch the wheelchair seat off.
             */
            availability is Availability.NotAvailable -> {
                // The source resets to Default, so once seats become available the profile setting
                // applies again.
                preferenceUpdater.tripPreferencesRepository.update(
                    seatStatus = TripPreferences.SeatStatus(false, Source.Default),
                )
            }

            availability is Availability.Available -> {
                if (availability.isEnabled) {
                    // Without a profile the stored status stays as it is, even if enabled.
                    if (wheelchairAccess == null) {
                        /**
                         * No customer profile, nothing to update.
                         */
                    } else {
                        when (seatStatus.source) {
                            is Source.Default, is Source.Automatic -> {
                                /**
                                 * Follow the wheelchair access setting of the customer profile.
                                 */
                                preferenceUpdater.tripPreferencesRepository.update(
                                    seatStatus =
                                        TripPreferences.SeatStatus(
                                            enabled = wheelchairAccess,
                                            source = TripPreferences.SeatStatus.Source.Automatic,
                                        ),
                                )
                            }

                            is Source.Explicit -> {
                                /**
                                 * The user set the wheelchair seat explicitly, keep it.
                                 */
                            }
                        }
                    }
                } else {
                    // Only an enabled seat is written. An Explicit source stays Explicit, so the
                    // profile won't turn the seat back on when it fits again.
                    if (seatStatus.enabled) {
                        /**
                         * The wheelchair seat doesn't fit the booked seats: switch it off and keep its source.
                         */
                        preferenceUpdater.tripPreferencesRepository.update(
                            seatStatus = TripPreferences.SeatStatus(enabled = false, source = seatStatus.source),
                        )
                    }
                }
            }
        }
    }
}
