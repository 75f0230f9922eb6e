/*
 * Runs as an RxJava BiFunction over a suppression flag and the customer's location availability.
 * It reads config, the stored greeting areas and the 90-day check from GreetingEligibility. Each
 * call can change shared state: the repository's greetingAreas collection and the stored greeting
 * date.
 */
package app.greeting

import app.location4.LocationAvailability
import greetingconfig.GreetingConfigKeys
import greetingprefs.GreetingKeys
import io.jallalio.neptune.contract.model.isInside
import app.servicearea.cache.HamburgLocations
import io.reactivex.rxjava3.functions.BiFunction

// Decides whether the greeting for the greeting area is due and stores the date when it is.
class GreetingAreaCheck(
    private val eligibility: GreetingEligibility,
) : BiFunction<Boolean, LocationAvailability, Boolean> {
    override fun apply(
        isSuppressed: Boolean,
        currentCustomerLocation: LocationAvailability,
    ): Boolean {
        val inside = when {
            !isSuppressed && currentCustomerLocation is LocationAvailability.Available -> {
                val location = currentCustomerLocation.location
                val isGreetingAreaEnabled = eligibility.configProvider.readValue(
                    GreetingConfigKeys.GREETING_AREA_ENABLED
                )
                val resultBoundingBox =  HamburgLocations.hamburgBounds
                val isInsideCompleteHamburg = location.isInside(
                    resultBoundingBox.topLeft,
                    resultBoundingBox.bottomRight
                )

                // A location outside the Hamburg bounds adds those bounds to greetingAreas, so the
                // contains check below then finds them and the greeting is not due.
                if (!isInsideCompleteHamburg) {
                    eligibility.greetingRepository.greetingAreas.add(resultBoundingBox)
                }
                val isGreetingAreaReadyToShow = !eligibility.greetingRepository.greetingAreas.contains(resultBoundingBox)
                val isGreetingApplicable = eligibility.isRecentlyGreeted && isGreetingAreaEnabled

                // Stores today's date under GREETING_DATE and returns true only when both checks
                // pass; suppression or an unavailable location returns false without touching
                // state.
                if (isGreetingAreaReadyToShow && isGreetingApplicable) {
                    val currentDate = eligibility.dateProvider.getDate()
                    eligibility.userPreferences.putDate(GreetingKeys.GREETING_DATE, currentDate)
                    true
                } else {
                    false
                }
            }

            else -> false
        }
        return inside
    }
}
