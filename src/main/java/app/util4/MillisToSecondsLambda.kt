/*
 * Converts milliseconds to truncated seconds clamped to the Int range; 1999 gives 1.
 */
package app.util4

import com.google.common.primitives.Ints
import java.util.concurrent.TimeUnit

object MillisToSecondsLambda : (Long) -> Int {
    override fun invoke(millis: Long): Int = Ints.saturatedCast(TimeUnit.MILLISECONDS.toSeconds(millis))
}
