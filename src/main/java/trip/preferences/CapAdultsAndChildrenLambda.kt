/*
 * Shrinks the passenger counts in the trip preferences to fit the vehicle's seats, then removes
 * any children's add-ons that the reduced result no longer supports. CapTripPreferences supplies
 * the repository and the add-on check and calls invoke for each combined pair of preferences and
 * seat parameters. The capped preferences are written back only when they differ from the input.
 */
package trip.preferences

import app.booking.SeatParameters
import app.booking.TripPreferences

class CapAdultsAndChildrenLambda(
    private val capTripPreferences: CapTripPreferences
) {

    /**
     * Configures the maximum possible number of adults and children as well as children's add-ons when needed.
     */
    suspend operator fun invoke(tripPreferences: TripPreferences, seatParameters: SeatParameters) {
        capTripPreferences.capAdultsAndChildrenUseCase.let { updateAdultsAndChildren ->
            var reducedAdults = tripPreferences.adults
            val totalNumberOfPassengers = tripPreferences.adults + tripPreferences.children

            // Counts the passengers above the seat limit; a value of zero or less means everyone
            // fits and the loop is skipped.
            var remainingAvailableSeats = totalNumberOfPassengers - seatParameters.maxSeats
            var reducedChildren = tripPreferences.children

            // Each pass removes one passenger from the larger group, and from the children on a
            // tie. For example, 3 adults and 2 children with 4 seats drop to 2 and 2, while 2 and
            // 2 with 3 seats drop to 2 adults and 1 child.
            while (remainingAvailableSeats > 0) {
                if (reducedAdults > reducedChildren && reducedAdults > 0) {
                    reducedAdults--
                } else if (reducedChildren > 0) {
                    reducedChildren--
                }
                remainingAvailableSeats--
            }

            // Each maximum leaves room for the other group, so with 4 seats and 2 of each, both
            // maxima are 2.
            var reducedTripPreferences = tripPreferences.copy(
                adults = reducedAdults,
                maxAdults = seatParameters.maxSeats - reducedChildren,
                children = reducedChildren,
                maxChildren = seatParameters.maxSeats - reducedAdults
            )

            // Update children add-ons.
            capTripPreferences.capChildrenAddOns.let { capChildrenAddOns ->
                val preferences = reducedTripPreferences
                val isChildrenAddOnsAvailable = capChildrenAddOns.computeChildrenAddOnsAvailable.isChildrenAddOnsAvailable(
                    preferences = preferences,
                    seatParameters = seatParameters
                )
                // Both add-ons are cleared when unavailable; otherwise the rules depend on the
                // adult and child counts, and combinations not listed keep both flags unchanged.
                reducedTripPreferences = when {
                    !isChildrenAddOnsAvailable -> preferences.copy(
                        hasEvteZo = false,
                        hasBoosterSeat = false
                    )
                    // A single child
                    preferences.adults == 0 && preferences.children == 1 -> {
                        // A lone child keeps EvteZo only without a wheelchair need, and keeps a
                        // booster seat only when there is neither EvteZo nor a wheelchair need.
                        val hasEvteZo = preferences.hasEvteZo &&
                            !preferences.wheelchairPreference.accessible
                        preferences.copy(
                            hasEvteZo = hasEvteZo,
                            hasBoosterSeat = !hasEvteZo &&
                                preferences.hasBoosterSeat &&
                                !preferences.wheelchairPreference.accessible
                        )
                    }
                    // Two children without adults
                    preferences.adults == 0 && preferences.children == 2 -> {
                        // The booster seat is dropped only when EvteZo and wheelchair access are
                        // both set.
                        val hasEvteZo = preferences.hasEvteZo
                        preferences.copy(
                            hasEvteZo = hasEvteZo,
                            hasBoosterSeat = if (hasEvteZo && preferences.wheelchairPreference.accessible) {
                                false
                            } else {
                                preferences.hasBoosterSeat
                            }
                        )
                    }
                    // Adults and one child
                    preferences.children == 1 -> {
                        // EvteZo takes priority over a booster seat, so the two are never kept
                        // together.
                        val hasEvteZo = preferences.hasEvteZo
                        preferences.copy(
                            hasEvteZo = hasEvteZo,
                            hasBoosterSeat = !hasEvteZo && preferences.hasBoosterSeat
                        )
                    }
                    else -> preferences
                }
            }

            // The equality check skips the write when capping changed nothing, so an unchanged
            // result does not trigger another repository update.
            if (reducedTripPreferences != tripPreferences) {
                capTripPreferences.tripPreferencesRepository.update(reducedTripPreferences)
            }
        }
    }
}
