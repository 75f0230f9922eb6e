package cancellation

import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The clock the cancellation status is combined with: the current time, once a second.
 */
class CancellationInfoCombiner(periodMillis: Long = 1000L) : Flow<Instant> by flow({
    while (true) {
        emit(Instant.now())
        delay(periodMillis)
    }
})
