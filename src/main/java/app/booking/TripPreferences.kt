package app.booking

/**
 * What the passenger asked for: the number of adults and children, the children's add-ons
 * (child seat, booster seat) and the wheelchair seat. maxAdults and maxChildren are set when the
 * counts are capped to the seats of the vehicles serving the trip.
 */
data class TripPreferences(
    val adults: Int = 1,
    val maxAdults: Int = Int.MAX_VALUE,
    val children: Int = 0,
    val maxChildren: Int = Int.MAX_VALUE,
    val hasEvteZo: Boolean = false,
    val hasBoosterSeat: Boolean = false,
    val seatStatus: SeatStatus = SeatStatus(enabled = false, source = SeatStatus.Source.Default),
) {
    /**
     * The wheelchair seat as the seat parameters and the wheelchair switch read it.
     */
    val wheelchairPreference: WheelchairPreference
        get() = WheelchairPreference(seatStatus.enabled)

    data class WheelchairPreference(val accessible: Boolean) {
        val isAdded: Boolean
            get() = accessible
    }

    /**
     * Whether a wheelchair seat is wanted and who decided it: nobody yet, the customer profile,
     * or the passenger's own choice.
     */
    data class SeatStatus(val enabled: Boolean, val source: Source) {
        sealed class Source {
            data object Default : Source()
            data object Automatic : Source()
            data object Explicit : Source()
        }
    }

    companion object {
        val DEFAULT = TripPreferences()
    }
}
