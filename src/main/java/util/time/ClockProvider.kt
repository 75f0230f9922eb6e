package util.time

import java.time.Clock

/**
 * Provides [Clock] instance.
 */
interface ClockProvider {

    /**
     * The [Clock] instance.
     */
    val clock: Clock
}
