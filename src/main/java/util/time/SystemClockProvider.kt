package util.time

import java.time.Clock

/**
 * Implementation of [ClockProvider] that uses
 * [Clock] systemDefaultZone().
 * @see [systemDefaultZone]
 */
class SystemClockProvider : ClockProvider {
    /**
     * Reads the default zone at each call, so later zone changes are picked up.
     */
    override val clock: Clock get() = Clock.systemDefaultZone()
}
