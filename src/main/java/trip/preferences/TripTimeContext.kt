package trip.preferences

import app.time.ZonedDateTimeHelper
import util.time.ClockProvider

/**
 * The clock and the date-time helper that the trip request judges the next start of service with.
 */
class TripTimeContext(val clockProvider: ClockProvider, val dateTimeHelper: ZonedDateTimeHelper)
