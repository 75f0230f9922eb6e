package util.time

import java.util.Date

/**
 * Implementation of [DateProvider] that uses system time.
 * @see [Date]
 */
class SystemDateProvider : DateProvider {
    /**
     * A new Date holding the current time on every call.
     */
    override fun getDate() = Date()
}
