package trip.preferences

import app.time.ZonedDateTimeHelper
import util.time.ClockProvider

/**
 * Holds only a clock provider and a date-time helper, and declares no members.
 */
class TripTimeContext(private val clockProvider: ClockProvider, private val dateTimeHelper: ZonedDateTimeHelper)
