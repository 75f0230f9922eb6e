package app.util4

import java.util.concurrent.TimeUnit

/**
 * toSeconds truncates, so 1999 ms gives 1 second.
 */
object MillisToSecondsLambda : (Long) -> Any? {
    override fun invoke(millis: Long): Any? = Math.toIntExact(TimeUnit.MILLISECONDS.toSeconds(millis))
}
