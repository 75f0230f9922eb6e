/*
 * Logs a failed read of the first request trip info through Timber.
 */
package app.zentevan

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogRequestFailure {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error, "Failed to take first requestTripInfo")
    }
}
