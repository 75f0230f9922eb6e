package util.time

import java.time.Clock

/**
 * Provides [Clock] instance.
 */
interface ClockProvider {

    /**
     * Function providing [Clock] instance.
     */
    fun getClock(): Clock
}
