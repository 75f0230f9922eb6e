package app.zentevan

import kotlinx.coroutines.flow.FlowCollector

class LogRequestFailure {
    /**
     * Called from catch, so a failed read of the first request ends here instead of propagating.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        ol0.a_2.a.r(error, "Failed to take first requestTripInfo")
    }
}
