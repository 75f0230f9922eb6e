package app.util4

import app.compose.runtime.y3_2
import java.util.concurrent.TimeUnit

/**
 * toSeconds truncates, so 1999 ms gives 1 second.
 */
object MillisToSecondsLambda : (Long) -> Any? {
    override fun invoke(millis: Long): Any? = y3_2.a(TimeUnit.MILLISECONDS.toSeconds(millis))
}
