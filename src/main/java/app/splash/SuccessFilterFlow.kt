/*
 * Flow that wraps an upstream of nullable force-update states and filters it through
 * SuccessFilterCollector.
 */
package app.splash

import forceupdatemodel.ForceUpdateState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [ForceUpdateState.Checked.Required] values of the upstream flow.
 */
class SuccessFilterFlow(
    private val upstream: Flow<ForceUpdateState?>,
) : Flow<ForceUpdateState.Checked.Required> {

    /**
     * Each collect call collects the upstream again, so a cold upstream restarts for every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<ForceUpdateState.Checked.Required>) {
        upstream.collect(SuccessFilterCollector(collector))
    }
}
