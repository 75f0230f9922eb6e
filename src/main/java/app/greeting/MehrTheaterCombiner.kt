package app.greeting

import app.servicearea.cache.HamburgLocations
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The theater greeting is due while it may be shown, the customer is in the theater's area and
 * that area has not been handled in this app session.
 */
class MehrTheaterCombiner(
    private val mehrTheaterGreeting: GreetingDependencies,
) : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isVisible: Boolean, isInTheaterArea: Boolean): Boolean =
        isVisible && isInTheaterArea &&
            HamburgLocations.hafenCityBounds !in mehrTheaterGreeting.greetingRepository.greetingAreas
}
