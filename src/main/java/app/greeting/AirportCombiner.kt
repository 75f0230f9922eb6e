package app.greeting

import io.reactivex.rxjava3.functions.BiFunction

/** The airport greeting is due while it may be shown and the customer is in the airport area. */
object AirportCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isVisible: Boolean, isInAirportArea: Boolean): Boolean = isVisible && isInAirportArea
}
